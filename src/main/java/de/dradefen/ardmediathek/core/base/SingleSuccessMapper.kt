/*
 * Wraps a Single's non-null value in a success Resource for singleResourceTransformer.
 */
package de.dradefen.ardmediathek.core.base

import app.livedata2.Resource
import io.reactivex.functions.Function

internal class SingleSuccessMapper<T> : Function<T, Resource<T>> {
    override fun apply(data: T & Any): Resource<T> {
        return Resource.success(data)
    }
}
