/*
 * Retrofit declarations for per-user playback progress on the personalization service: read, set
 * or delete one item's position, or page through all of them. Every call takes the X-Authorization
 * header and a user id, and single-item calls name the item by its crid in the path.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.PagingResultResponse
import de.dradefen.ardmediathek.api.model.ard.personalization.ConsumeProgressResource
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsumeProgressApi {

    @GET("/personalization-service/consume-progress/{userId}/{itemCrid}")
    fun getConsumeProgress(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Path("itemCrid") itemCrid: String): Call<ConsumeProgressResource>

    /**
     * The new position is sent as a query parameter rather than a request body, and the reply is
     * parsed as a ConsumeProgressResource.
     */
    @PUT("/personalization-service/consume-progress/{userId}/{itemCrid}")
    fun putConsumeProgress(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Path("itemCrid") itemCrid: String, @Query("position") position: Int): Call<ConsumeProgressResource>

    @DELETE("/personalization-service/consume-progress/{userId}/{itemCrid}")
    fun deleteConsumeProgress(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Path("itemCrid") itemCrid: String): Call<ConsumeProgressResource>

    /**
     * Page and size go through unchanged, and the resources come back wrapped in a
     * PagingResultResponse.
     */
    @GET("/personalization-service/consume-progress/{userId}")
    fun getConsumeProgressPage(@Header("X-Authorization") auth: String, @Path("userId") userId: String, @Query("page") page: Int, @Query("size") size: Int): Call<PagingResultResponse<ConsumeProgressResource>>
}
