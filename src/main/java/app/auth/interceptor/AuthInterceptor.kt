/*
 * OkHttp interceptor that rewrites each outgoing request before passing it down the chain, first
 * setting an optional fixed Authorization value and then the stored access token under a
 * configurable header.
 */
package app.auth.interceptor

import app.auth.storage.TokenStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fügt vor jeder Anfrage einen statischen Token (falls vorhanden)
 * und den gespeicherten Zugriffstoken (falls vorhanden) hinzu.
 */
class AuthInterceptor(
    private val tokenStore: TokenStore,
    private val headerName: String = "X-Authorization",
    private val token: String? = null
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        token?.let {
            request = request.newBuilder().header("Authorization", it).build()
        }

        // The token is read from the store on every request, so a token saved or cleared there
        // applies to the next call; an empty token adds no header.
        val dpToken = tokenStore.getAccessToken()
        if (dpToken.isNotEmpty()) {
            request = request.newBuilder().header(headerName, dpToken).build()
        }

        return chain.proceed(request)
    }
}
