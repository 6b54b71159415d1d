/*
 * Declares a Retrofit call that posts a logout request as the body; the result carries no content.
 */
package app.auth.api

import de.dradefen.digitaleprodukte.auth.model.LogoutRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogoutApi {
    @POST("/logout")
    fun logout(@Body logoutRequest: LogoutRequest): Call<Unit>
}
