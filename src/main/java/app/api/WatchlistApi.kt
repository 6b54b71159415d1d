/*
 * Retrofit declarations for a user's watchlist: read it, or add or remove one item by crid. Every
 * call needs the X-Authorization header.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.personalization.WatchlistResource
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchlistApi {

    @GET("/personalization-service/watchlist/{userId}")
    fun getWatchlist(@Header("X-Authorization") auth: String, @Path("userId") userId: String): Call<WatchlistResource>

    /**
     * Add and remove share one path and differ only in HTTP method; the crid goes as a query
     * parameter, and each reply is a WatchlistResource.
     */
    @PUT("/personalization-service/watchlist/{userId}/item")
    fun addWatchlistItem(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Query("itemCrid") itemCrid: String): Call<WatchlistResource>

    @DELETE("/personalization-service/watchlist/{userId}/item")
    fun removeWatchlistItem(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Query("itemCrid") itemCrid: String): Call<WatchlistResource>
}
