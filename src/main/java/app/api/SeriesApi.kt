/*
 * Retrofit declarations for series pages on the ard channel.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.page.SeriesPage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface SeriesApi {

    @GET("/page-gateway/pages/ard/editorial/experiment-a-z")
    fun getExperimentAZ(): Call<SeriesPage>

    /**
     * seasoned=true is fixed in the path string, so every grouping request carries it.
     */
    @GET("/page-gateway/pages/ard/grouping/{seriesId}?seasoned=true")
    fun getSeriesGrouping(@Path("seriesId") seriesId: String): Call<SeriesPage>
}
