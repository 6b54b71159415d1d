/*
 * Fetches one page of a season's episodes from the remote source by season id, page number and
 * page size. It converts the page with the same ItemMapper.toModelList call that
 * SeriesDetailUseCase uses for its seasons, so later pages have the same shape as the first.
 */
package e.b.a.d.e.favorite

import app.series.SeriesSeasonEntity
import app.series.repository.RemoteSeriesSource
import app.mapper.ItemMapper
import app.model.series.SeriesSeasonModel
import io.reactivex.Single
import io.reactivex.functions.Function

class SeriesEpisodesUseCase(
    private val repository: RemoteSeriesSource,
) {
    
    fun loadSeriesEpisodes(params: Params): Single<SeriesSeasonModel> {
        return repository.fetchAssetWidget(params.seasonId, params.pageNumber, params.pageSize)
            .map(EpisodeMapper)
    }
    
    data class Params(
        val seasonId: String,
        val pageNumber: Int,
        val pageSize: Int,
    )
    
    object EpisodeMapper : Function<SeriesSeasonEntity, SeriesSeasonModel> {
        override fun apply(data: SeriesSeasonEntity): SeriesSeasonModel {
            return ItemMapper.toModelList(data)
        }
    }
}
