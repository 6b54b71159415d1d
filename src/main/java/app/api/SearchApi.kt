/*
 * Retrofit declarations for search: a fixed suggestion widget plus grouped and on-demand result
 * widgets per channel, all paged.
 */
package app.api

import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {

    /**
     * The widget id is fixed in the path, and calling with no arguments fetches page 0 with 25
     * entries.
     */
    @GET("/page-gateway/widgets/ard/editorials/5SnyiiGQbXf3PlzHljRTUT")
    fun getSearchSuggestions(@Query("pageNumber") pageNumber: Int = 0, @Query("pageSize") pageSize: Int = 25): Call<Widget>

    @GET("/page-gateway/widgets/{channel}/search/grouping")
    fun getGroupingSearch(@Path("channel") channel: String, @Query("searchString") searchString: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Call<Widget>

    @GET("/page-gateway/widgets/{channel}/search/vod")
    fun getVodSearch(@Path("channel") channel: String, @Query("searchString") searchString: String, @Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Call<Widget>
}
