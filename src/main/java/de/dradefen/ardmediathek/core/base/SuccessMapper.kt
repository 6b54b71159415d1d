/*
 * Wraps each non-null emitted value in a success Resource for observableResourceTransformer.
 */
package de.dradefen.ardmediathek.core.base

import app.livedata2.Resource
import io.reactivex.functions.Function

internal class SuccessMapper<T> : Function<T, Resource<T>> {
    override fun apply(data: T & Any): Resource<T> {
        return Resource.success(data)
    }
}
