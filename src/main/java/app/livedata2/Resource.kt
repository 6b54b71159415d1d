/*
 * Immutable holder that pairs a state with either data or an AppError, built only through the
 * three factory functions. data and error use !!, so reading data on a loading or error resource,
 * or error on any resource that is not an error, throws NullPointerException.
 */
package app.livedata2

import app.error.AppError

class Resource<T> private constructor(val state: ResourceState, private val result: T? = null, private val appError: AppError? = null) {

    enum class ResourceState {
        LOADING, ERROR, SUCCESS
    }

    val data: T
        get() = result!!

    val error: AppError
        get() = appError!!

    val isError: Boolean
        get() = state == ResourceState.ERROR

    val isLoading: Boolean
        get() = state == ResourceState.LOADING

    val isSuccess: Boolean
        get() = state == ResourceState.SUCCESS

    companion object FACTORY {

        fun <T> error(error: AppError): Resource<T> { return Resource(ResourceState.ERROR, appError = error) }
        fun <T> loading(): Resource<T> { return Resource(ResourceState.LOADING) }
        fun <T> success(data: T): Resource<T> { return Resource(ResourceState.SUCCESS, result = data) }

    }

}
