/*
 * Turns any Throwable into an error Resource built by AppError.fromThrowable, for use with
 * onErrorReturn.
 */
package de.dradefen.ardmediathek.core.base

import app.error.AppError
import app.livedata2.Resource
import io.reactivex.functions.Function

internal class ErrorMapper<T> : Function<Throwable, Resource<T>> {
    override fun apply(t: Throwable): Resource<T> {
        return Resource.error(AppError.fromThrowable(t))
    }
}
