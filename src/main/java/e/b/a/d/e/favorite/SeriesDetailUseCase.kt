/*
 * Fetches a series from the remote source and assembles a SERIES page from three parts: the series
 * itself, each season mapped in order, and a related-content block. The response's tracking data
 * is attached to the page. The two private helpers take the season and related-content conversion
 * out of the map step in loadSeries.
 */
package e.b.a.d.e.favorite

import app.series.SeriesDetailEntity
import app.series.repository.RemoteSeriesSource
import app.mapper.ItemMapper
import app.mapper.PageMapper
import app.model.Page
import app.model.series.SeriesDetailsModel
import app.model.series.SeriesRelatedContentModel
import app.model.series.SeriesSeasonModel
import io.reactivex.Single

class SeriesDetailUseCase(
    private val repository: RemoteSeriesSource,
) {
    
    fun loadSeries(params: Params): Single<Page<SeriesDetailsModel>> {
        return repository.fetchSeries(params.seriesId)
            .map {
                val result = it.data
                Page(
                    Page.PageType.SERIES,
                    SeriesDetailsModel(
                        series = ItemMapper.toModelWithSource(result),
                        seasons = mapEpisodes(result),
                        relatedContent = mapSeriesInfo(result),
                    ),
                    it.page.tracking,
                )
            }
    }
    
    data class Params(
        val seriesId: String,
    )
    
    /**
     * Copies the related-content widget's id and paging numbers unchanged; only its videos go
     * through PageMapper.filterItems with the "ondemand" type.
     */
    private fun mapSeriesInfo(series: SeriesDetailEntity): SeriesRelatedContentModel {
        series.run {
            return SeriesRelatedContentModel(
                widgetId = relatedContent.id,
                videos = PageMapper.filterItems(
                    relatedContent.videos,
                    "ondemand",
                ),
                pageNumber = relatedContent.pageNumber,
                pageSize = relatedContent.pageSize,
                totalVideos = relatedContent.totalVideos,
            )
        }
    }
    
    /**
     * Produces one SeriesSeasonModel per season, in source order; a series with no seasons gives
     * an empty list.
     */
    private fun mapEpisodes(series: SeriesDetailEntity): List<SeriesSeasonModel> {
        val seasons = ArrayList<SeriesSeasonModel>()
        series.seasons.forEach { season ->
            seasons.add(ItemMapper.toModelList(season))
        }
        return seasons
    }
}
