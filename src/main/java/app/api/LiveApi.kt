/*
 * Retrofit declarations for the live export endpoint, queried for all channels or for one.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.program.LiveEventResult
import de.dradefen.ardmediathek.api.model.ard.program.LiveNowResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LiveApi {
    @GET("/Export/Now")
    fun loadLiveNow(@Query(value = "imagesize") imageSize: Int): Call<LiveNowResult>

    /**
     * Same path as loadLiveNow, with an added channel query and a LiveEventResult reply.
     */
    @GET("/Export/Now")
    fun loadLiveEvent(@Query("channel") channel: String, @Query(value = "imagesize") imageSize: Int): Call<LiveEventResult>
}
