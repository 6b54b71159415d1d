package network.server

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server that the setting "tv.server" names (e.g.
 * http://127.0.0.1:8080), keeping path and query; without the setting the code's own hosts are
 * used.
 */
class ServerInterceptor(private val server: HttpUrl? = System.getProperty("tv.server")?.let { HttpUrl.get(it) }) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (server == null) {
            return chain.proceed(request)
        }
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
