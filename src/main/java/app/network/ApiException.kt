/*
 * Wraps network failures in one Throwable that carries an app-level code, an HTTP status and the
 * error body text. fromResponse builds one from an unsuccessful Retrofit response. fromThrowable
 * passes an existing ApiException through unchanged and keeps any other throwable as the cause.
 */
package app.network

import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ApiException(val code: Int = UNKNOWN_CODE, val httpCode: Int = 0, val errorMessage: String = "") : Throwable(errorMessage) {

    companion object {
        val UNKNOWN_CODE = 0

        var networkCode = UNKNOWN_CODE + 1
            private set

        fun fromResponse(response: Response<*>): ApiException {
            return ApiException(networkCode,
                response.code(),
                response.errorBody()?.string() ?: "")
        }

        fun fromThrowable(throwable: Throwable): ApiException {
            if (throwable is ApiException) {
                return throwable
            }
            // Host lookup and timeout failures get UNKNOWN_CODE (0). Every other throwable gets
            // networkCode (1).
            val exception = ApiException(if (throwable is UnknownHostException || throwable is TimeoutException || throwable is SocketTimeoutException) {
                UNKNOWN_CODE
            } else {
                networkCode
            })
            exception.initCause(throwable)
            return exception
        }
    }
}
