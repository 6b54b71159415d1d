/*
 * Retrofit declaration for channel recommendations tied to one context item, returned as a Widget.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** API for loading recommendations. */
interface RecommendationApi {

    @GET("/page-gateway/compilations/{channel}/recommendations")
    fun getRecommendations(@Path("channel") channel: String, @Query("contextItemId") contextItemId: String): Call<Widget>
}
