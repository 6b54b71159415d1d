/*
 * Loads further pages of a series' related content from the remote source and converts them into a
 * SeriesRelatedContentModel. Only items that ContentMapper turns into a VideoModel are kept.
 */
package e.b.a.d.e.favorite

import app.series.SeriesRelatedContentEntity
import app.series.repository.RemoteSeriesSource
import app.mapper.ContentMapper
import app.model.series.SeriesRelatedContentModel
import app.video.model.VideoModel
import io.reactivex.Single
import io.reactivex.functions.Function

class SeriesResultsUseCase(
    private val repository: RemoteSeriesSource,
) {
    
    fun loadSeriesResults(params: Params): Single<SeriesRelatedContentModel> {
        return repository.fetchShowItems(params.widgetId, params.pageNumber, params.pageSize)
            .map(SeriesResultsMapper)
    }
    
    data class Params(
        val widgetId: String,
        val pageNumber: Int,
        val pageSize: Int,
    )
    
    object SeriesResultsMapper : Function<SeriesRelatedContentEntity, SeriesRelatedContentModel> {
        override fun apply(data: SeriesRelatedContentEntity): SeriesRelatedContentModel {
            // Inside run, the local videos list shadows the entity's property, so this.videos is
            // needed to read the source items.
            data.run {
                val videos = mutableListOf<VideoModel>()
                this.videos.forEach { video ->
                    val content = ContentMapper.toContent(video)
                    if (content is VideoModel) {
                        videos.add(content)
                    }
                }
                // The id and paging values come from the response, not from Params, and
                // totalVideos is not reduced by the items dropped above.
                return SeriesRelatedContentModel(
                    id,
                    videos,
                    pageNumber,
                    pageSize,
                    totalVideos
                )
            }
        }
    }
}
