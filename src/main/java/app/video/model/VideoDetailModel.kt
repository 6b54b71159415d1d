/*
 * Bundles a video with its optional series, player video, start position, related and recommended
 * items, and lock and rating flags.
 */
package app.video.model

import app.common.DisplayItem
import app.model.series.SeriesModel
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

data class VideoDetailModel(val videoModel: VideoModel, val seriesModel: SeriesModel?, val playerVideo: PlayerVideo,
                       val playerPosition: Long, val relatedVideos : List<DisplayItem>, val recommendedVideos : List<DisplayItem>,
                            val geoBlocked: Boolean = false, val contentLocked: Boolean = false, val contentRating : String = "NONE"): DisplayItem {

    /**
     * Keyed by the wrapped video's id, so it shares the key VideoModel gives that same video.
     */
    override fun getKey(): String =
            videoModel.id
}
