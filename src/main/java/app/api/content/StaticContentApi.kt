/*
 * Retrofit declarations fetching the imprint and the privacy policy as GeneralContent from fixed
 * JSON paths.
 */
package app.api.content

import de.dradefen.ardmediathek.api.model.daserste.GeneralContent
import retrofit2.Call
import retrofit2.http.GET

interface StaticContentApi {

    @GET("/dasersteapp/impressum-ard-mediathek-app-100~full.json")
    fun getImprint(): Call<GeneralContent>

    @GET("/dasersteapp/datenschutz-ard-mediathek-app-100~full.json")
    fun getPrivacyPolicy(): Call<GeneralContent>
}
