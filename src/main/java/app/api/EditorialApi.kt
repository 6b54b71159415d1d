/*
 * Retrofit declarations for the page gateway: home and editorial pages per channel, and single
 * widgets loaded page by page. Several endpoints come as an anonymous and an authorized variant
 * that share one path and differ only in the X-Authorization header and the userId query.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.editorial.EditorialPage
import de.dradefen.ardmediathek.api.model.ard.page.HighlightsPage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** API for loading editorial information. */
interface EditorialApi {

    @GET("/page-gateway/pages/{channel}/home")
    fun fetchHome(@Path("channel") channel: String): Call<HighlightsPage>

    /**
     * Same path as fetchHome, sent with the auth header and a userId query.
     */
    @GET("/page-gateway/pages/{channel}/home")
    fun fetchHomeAuthorized(@Path("channel") channel: String, @Header("X-Authorization") auth: String, @Query("userId") userId: String): Call<HighlightsPage>

    /**
     * userId is nullable, and Retrofit leaves a null query parameter out of the URL, so the auth
     * header can be sent without a user id.
     */
    @GET("/page-gateway/pages/{channel}/editorial/{page}")
    fun fetchEditorial(@Header("X-Authorization") auth: String, @Path("channel") channel: String, @Path("page") page: String, @Query("userId") userId: String?): Call<EditorialPage>

    @GET("/page-gateway/pages/{channel}/editorial/{page}")
    fun fetchEditorialAnonymous(@Path("channel") channel: String, @Path("page") page: String): Call<EditorialPage>

    /**
     * The parameters list widgetId first while the URL puts channelId first; Retrofit binds them
     * by name, so the order does not matter.
     */
    @GET("/page-gateway/widgets/{channelId}/asset/{widgetId}")
    fun fetchAssetWidget(@Path("widgetId") widgetId: String, @Path("channelId") channelId: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Call<Widget>

    @GET("/page-gateway/widgets/{channelId}/editorials/{widgetId}")
    fun fetchEditorialWidget(@Header("X-Authorization") auth: String, @Path("widgetId") widgetId: String, @Path("channelId") channelId: String, @Query("userId") userId: String?, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Call<Widget>

}
