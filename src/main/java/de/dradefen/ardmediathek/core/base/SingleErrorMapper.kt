/*
 * Maps a Single's error to an error Resource via AppError.fromThrowable, for
 * singleResourceTransformer's onErrorReturn.
 */
package de.dradefen.ardmediathek.core.base

import app.error.AppError
import app.livedata2.Resource
import io.reactivex.functions.Function

internal class SingleErrorMapper<T> : Function<Throwable, Resource<T>> {
    override fun apply(t: Throwable): Resource<T> {
        return Resource.error(AppError.fromThrowable(t))
    }
}
