/*
 * Adds a User-Agent header, holding the constructor's fixed string, to every request before
 * passing it down the OkHttp chain.
 */
package network.useragent

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
