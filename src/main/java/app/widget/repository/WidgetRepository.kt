package app.widget.repository

import app.mapper.ContentMapper
import app.recommendations.data.RecommendationsRepository
import app.video.model.VideoRecommendationsModel
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import io.reactivex.Single

/**
 * Loads the video recommendations widget from the remote source and maps its on-demand entries
 * into the widget domain model.
 */
class WidgetRepository(
    private val remoteSource: RecommendationsRepository
) {
    data class Params(
        val channelId: String,
        val videoId: String
    )

    fun loadVideo(params: Params): Single<VideoRecommendationsModel> {
        /**
         * Both ids are passed to the remote source unchanged.
         */
        return remoteSource.fetchRecommendations(params.channelId, params.videoId)
            .map { widget -> mapWidget(widget) }
    }

    private fun mapWidget(widget: WidgetEntity): VideoRecommendationsModel {

        fun String.isOnDemand(): Boolean {
            return this == "ondemand"
        }

        // Only teasers whose type is exactly "ondemand" are kept, with a case-sensitive match;
        // teasers the mapper turns into null are dropped too, so the model may hold an empty list.
        val entries = widget.teasers
            .filter { it.type.isOnDemand() }
            .mapNotNull { ContentMapper.toContent(it) }

        return VideoRecommendationsModel(entries)
    }
}
