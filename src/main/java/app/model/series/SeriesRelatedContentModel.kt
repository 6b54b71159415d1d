package app.model.series

import app.common.BaseSectionModel
import app.video.model.VideoModel

/**
 *  Keeps content related to a Series, together with its pagination info.
 */
data class SeriesRelatedContentModel(
    val widgetId: String,
    val videos: List<VideoModel>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalVideos: Int
) : BaseSectionModel<VideoModel>("Alle Videos", true, videos) {


    /**
     * The key is widgetId. The section title is always "Alle Videos" and the section starts
     * expanded.
     */
    override fun getKey(): String {
        return widgetId
    }
}
