/*
 * Retrofit calls for TV login: create a device code, then check a token.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.tvlogin.CheckTokenResult
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CreateCodeResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface TvLoginApi {

    @GET("/device/code")
    fun createCode(): Call<CreateCodeResult>

    @GET
    fun checkToken(@Url url: String): Call<CheckTokenResult>
}
