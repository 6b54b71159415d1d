package app.model.search

import app.video.model.VideoModel

/**
 *  A simple container for VideoModel instances.
 */
data class VodModelWrapper(
    val videos: List<VideoModel>,
    val totalElements: Int
)
