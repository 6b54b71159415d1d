/*
 * Runs a search as three remote requests built from one SearchRequest: series results, video
 * results, and suggestions that serve as tracking data. The three results are zipped into a single
 * SEARCH page. Each result stream has its own mapper, which sends every item through ContentMapper
 * and keeps only the wanted model type.
 */
package e.b.a.d.e.search

import app.search.SearchRequest
import app.data.search.SearchRepository.SearchPage
import app.data.search.SearchSource
import app.mapper.ContentMapper
import app.model.Page
import app.model.search.SearchModel
import app.model.search.SeriesModelWrapper
import app.model.search.VodModelWrapper
import app.model.series.SeriesModel
import app.video.model.VideoModel
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3

/**
 * Use case responsible for loading search query results from
 * the remote source.
 *
 */
class SearchInteractor(
    private val remoteSource: SearchSource,
) {
    
    /**
     * Loads matching search results for a Query and returns them as model.
     */
    fun searchAll(
        query: String,
        channel: String,
        pageSize: Int = 24,
    ): Observable<Page<SearchModel>> {
        // The same channel, query and limit go to all three requests; pageSize defaults to 24.
        val params = SearchRequest(
            channel = channel,
            query = query,
            limit = pageSize,
        )
        // zip emits only after all three sources have emitted and pairs their emissions by
        // position; an error in any one source fails the combined stream.
        return Observable.zip(
            searchSeries(params),
            searchVideos(params),
            remoteSource.getSearchSuggestions(params),
            SearchResultCombiner,
        )
    }
    
    fun searchSeries(params: SearchRequest): Observable<SeriesModelWrapper> {
        return remoteSource.searchSeries(params).map(SeriesSearchMapper)
    }
    
    fun searchVideos(params: SearchRequest): Observable<VodModelWrapper> {
        return remoteSource.searchVideos(params).map(VideoSearchMapper)
    }
    
    /**
     * The third value, typed Map<String, Any>, becomes the page's tracking data.
     */
    object SearchResultCombiner : Function3<SeriesModelWrapper, VodModelWrapper, Map<String, Any>, Page<SearchModel>> {
        override fun apply(
            series: SeriesModelWrapper,
            videos: VodModelWrapper,
            tracking: Map<String, Any>,
        ): Page<SearchModel> {
            return Page(
                Page.PageType.SEARCH,
                SearchModel(series, videos),
                tracking,
            )
        }
    }
    
    /**
     * Items that convert to anything other than SeriesModel are dropped. total is copied from the
     * page unchanged, so it can be larger than the number of items kept.
     */
    object SeriesSearchMapper : Function<SearchPage, SeriesModelWrapper> {
        override fun apply(page: SearchPage): SeriesModelWrapper {
            val seriesModels = mutableListOf<SeriesModel>()
            page.items.forEach { series ->
                val converted = ContentMapper.toContent(series)
                if (converted is SeriesModel) {
                    seriesModels.add(converted)
                }
            }
            return SeriesModelWrapper(seriesModels, page.total)
        }
    }
    
    /**
     * Filters the same way as SeriesSearchMapper but keeps VideoModel items; the lambda parameter
     * named series stands for any search item here.
     */
    object VideoSearchMapper : Function<SearchPage, VodModelWrapper> {
        override fun apply(page: SearchPage): VodModelWrapper {
            val videoModels = mutableListOf<VideoModel>()
            page.items.forEach { series ->
                val converted = ContentMapper.toContent(series)
                if (converted is VideoModel) {
                    videoModels.add(converted)
                }
            }
            return VodModelWrapper(videoModels, page.total)
        }
    }
}
