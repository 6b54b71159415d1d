/*
 * Normalizes any Throwable into an AppError with one of four private integer codes. fromThrowable
 * passes AppError through, logs anything else, dispatches by exception type to a private mapper,
 * and sets the original exception as the cause. An HTTP 403 from the player data source or the API
 * means geo-blocking.
 */
package app.error

import android.util.Log
import app.CacheException
import app.network.ApiException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.apollographql.apollo.exception.ApolloException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AppError(val code: Int, val detail: String? = "", message: String? = "") : Throwable(message) {

    companion object ErrorMapper {

        fun fromThrowable(e: Throwable): AppError {
            // An existing AppError is returned unchanged, so it is not logged again and does not
            // get a second cause.
            if (e is AppError) {
                return e
            }
            Log.e("AppError", Log.getStackTraceString(e))
            // Each mapper builds a fresh AppError, so the trailing initCause(e) succeeds; a
            // Throwable only allows its cause to be set once.
            return when (e) {
                is CacheException -> mapPlayerError(e)
                is ApiException -> mapHttpError(e)
                is HttpDataSource.InvalidResponseCodeException -> mapHttpDataSourceError(e)
                is ApolloException -> mapCause(e)
                else -> if (isNetworkError(e)) AppError(NETWORK_ERROR) else AppError(OTHER_ERROR)
            }.apply { initCause(e) }
        }

        /**
         * errorCode 0 gives CACHE_ERROR, and any other value, such as 1 or 7, gives OTHER_ERROR;
         * all of them keep the player's message.
         */
        private fun mapPlayerError(playerError: CacheException) = when (playerError.errorCode) {
            0 -> AppError(CACHE_ERROR, message = playerError.errorMessage)
            1 -> AppError(OTHER_ERROR, message = playerError.errorMessage)
            else -> AppError(OTHER_ERROR, message = playerError.errorMessage)
        }

        /**
         * Only a 403 in responseCode is treated as geo-blocking; every other value becomes OTHER_ERROR.
         */
        private fun mapHttpDataSourceError(e: HttpDataSource.InvalidResponseCodeException) = if (e.responseCode == 403) {
            AppError(GEO_BLOCKED_ERROR, message = GEO_BLOCKED_MESSAGE)
        } else {
            AppError(OTHER_ERROR)
        }

        /**
         * Looks only one level down: an Apollo failure caused by UnknownHostException gives
         * NETWORK_ERROR, and a null cause gives OTHER_ERROR.
         */
        private fun mapCause(e: Throwable) = e.cause?.run {
            if (isNetworkError(this)) AppError(NETWORK_ERROR) else AppError(OTHER_ERROR)
        } ?: AppError(OTHER_ERROR)

        /**
         * httpCode 403 is tested first, so it yields geo-blocking whatever value code holds.
         */
        private fun mapHttpError(error: ApiException) = when {
            error.httpCode == 403 -> AppError(GEO_BLOCKED_ERROR, message = GEO_BLOCKED_MESSAGE)
            error.code == ApiException.UNKNOWN_CODE -> AppError(OTHER_ERROR, message = error.errorMessage)
            error.code == ApiException.networkCode -> AppError(NETWORK_ERROR, message = error.errorMessage)
            else -> AppError(OTHER_ERROR, message = error.errorMessage)
        }

        /**
         * Subclasses of these types match too, and the cause chain is not walked.
         */
        fun isNetworkError(e: Throwable): Boolean = when (e) {
            is UnknownHostException -> true
            is TimeoutException -> true
            is SocketTimeoutException -> true
            else -> false
        }
    }

    override fun toString(): String {
        return "AppError(code=$code)"
    }

    val errorMessage
        get() = this.message

}

private const val NETWORK_ERROR = 0
private const val OTHER_ERROR = 1
private const val GEO_BLOCKED_ERROR = 2
private const val CACHE_ERROR = 3

private const val GEO_BLOCKED_MESSAGE = "HTTP Error 403 - Content might be geo blocked"
