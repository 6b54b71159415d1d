/*
 * Declares a Retrofit call that posts a form-encoded refresh-token grant to the Google secure
 * token endpoint, passing the API key as a query parameter.
 */
package app.auth.api

import de.dradefen.digitaleprodukte.auth.model.GoogleRefreshResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleTokenApi {
    @FormUrlEncoded
    @POST("https://securetoken.googleapis.com/v1/token")
    fun refreshToken(
        @Query("key") apiKey: String?,
        @Field("grant_type") grantType: String?,
        @Field("refresh_token") refreshToken: String?
    ): Call<GoogleRefreshResponse>
}
