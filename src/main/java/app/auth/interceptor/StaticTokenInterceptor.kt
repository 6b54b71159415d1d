/*
 * OkHttp interceptor that sets a fixed Authorization header on each request when a non-empty token
 * was given, and otherwise forwards the request unchanged.
 */
package app.auth.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fügt vor jeder Anfrage einen statischen Token hinzu (falls vorhanden).
 */
class StaticTokenInterceptor(
    private val token: String? = null
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        token?.let {
            if (it.isNotEmpty()) {
                // header() replaces any existing Authorization value rather than adding a second
                // one.
                request = request.newBuilder().header("Authorization", it).build()
            }
        }
        return chain.proceed(request)
    }

}
