/*
 * OkHttp interceptor that answers requests from canned data. It keys each request by its
 * X-APOLLO-OPERATION-ID header, or by the full URL when that header is absent, and asks
 * MockResponses first for an asset file name and then for an error. Only when neither applies does
 * the request go on to the network.
 */
package app.mock

import android.content.res.AssetManager
import app.network.ApiException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Every request from the app is intercepted by the interceptor, and the loaded resources are handled according to the available MockResponses.
 */
class MockInterceptor(private val responses: MockResponses, private val assets: AssetManager?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val operationId = request.header("X-APOLLO-OPERATION-ID") ?: request.url().toString()

        val file: String? = responses.getBody(operationId)
        // A mapped file is ignored when no AssetManager was given, so the lookup falls through to
        // the error check.
        if (file != null && assets != null) {
            val reader = BufferedReader(InputStreamReader(assets.open(file)))
            val resulter = reader.readText()
            reader.close()

            return Response.Builder()
                    .code(200)
                    .message(file)
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .body(ResponseBody.create(MediaType.parse("application/json"), resulter.toByteArray()))
                    .addHeader("content-type", "application/json")
                    .build()
        }

        val error: Throwable? = responses.getError(operationId)
        if(error != null) {
            // An ApiException with a nonzero httpCode becomes an HTTP response with that status.
            // An httpCode of 0, or any other Throwable, is thrown from intercept instead.
            if(error is ApiException && error.httpCode != 0) {
                return Response.Builder()
                        .code(error.httpCode)
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .message("Error: " + error.errorMessage)
                        .body(ResponseBody.create(MediaType.parse("application/json"), ("{\"Error\": " + error.httpCode + "}").toByteArray()))
                        .addHeader("content-type", "application/json")
                        .build()
            }

            throw error
        }

        return chain.proceed(request)
    }

}
