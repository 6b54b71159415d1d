/*
 * Runs searches against the REST search API and a GraphQL client. Series and video searches each
 * map a result widget to a SearchPage of teasers plus a total. searchAll zips both with the
 * GraphQL tracking map into one PageData. The REST calls take a page index derived from offset and
 * limit, while the GraphQL query takes the raw offset.
 */
package app.data.search

import app.CacheException
import app.api.SearchApi
import app.morepage.query.SearchPageQuery
import app.network.toObservable
import app.search.SearchRequest
import app.search.SearchResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import io.reactivex.Observable

class SearchRepository(
    private val searchService: SearchApi,
    private val apolloClient: ApolloClient
) : SearchSource {

    override fun searchSeries(request: SearchRequest): Observable<SearchPage> {
        // Integer division turns the offset into a page index: offset 40 with limit 20 gives page
        // 2, and offset 30 gives page 1. A limit of 0 throws ArithmeticException here, before any
        // Observable exists.
        val page = request.offset / request.limit
        return toObservable(
            searchService.getGroupingSearch(
                request.channel,
                request.query,
                page,
                request.limit
            )
        )
            .map(SearchSeriesMapper)
    }

    override fun searchAll(request: SearchRequest): Observable<PageData<SearchResult>> {
        val combiner = SearchResultCombiner(request)
        // zip emits only after all three sources have emitted and pairs their emissions in order;
        // an error from any one of them fails the combined stream.
        return Observable.zip(
            searchSeries(request),
            searchVideos(request),
            getSearchSuggestions(request),
            combiner
        )
    }

    override fun getSearchSuggestions(request: SearchRequest): Observable<Map<String, Any>> {
        val search = SearchPageQuery.builder()
            .client(request.channel)
            .text(request.query)
            .offset(request.offset)
            .limit(request.limit)
            .build()
        // Rx2Apollo wraps the Apollo query call as an Observable of its Response.
        return com.apollographql.apollo.rx2.Rx2Apollo.from(apolloClient.query(search))
            .map(SearchSuggestionsMapper)
    }

    override fun searchVideos(request: SearchRequest): Observable<SearchPage> {
        val page = request.offset / request.limit
        return toObservable(
            searchService.getVodSearch(
                request.channel,
                request.query,
                page,
                request.limit
            )
        )
            .map(SearchVideosMapper)
    }

    /**
     * total can exceed items.size when the widget reports pagination covering more results than
     * this page holds.
     */
    class SearchPage(val items: List<TeaserEntity>, val total: Int)

    private class SearchResultCombiner(private val request: SearchRequest) :
        Function3<SearchPage, SearchPage, Map<String, Any>, PageData<SearchResult>> {

        override fun apply(
            seriesPage: SearchPage,
            videoPage: SearchPage,
            map: Map<String, Any>
        ): PageData<SearchResult> {
            // Videos come first in SearchResult and series second; the totals of both pages are
            // not carried into the result.
            return PageData(
                SearchResult(videoPage.items, seriesPage.items),
                PageEntity("search", request.channel, map)
            )
        }
    }

    private object SearchSeriesMapper : Function<Widget, SearchPage> {
        override fun apply(widget: Widget): SearchPage {
            val series = TeaserFactory
                .fromWidgetTeasers(widget.id, widget.teasers)
            // Falls back to the number of built teasers when the widget has no pagination, e.g. 12
            // teasers give a total of 12.
            val total = if (widget.pagination != null)
                widget.pagination.totalElements
            else
                series.size
            return SearchPage(series, total)
        }
    }

    /**
     * Same logic as SearchSeriesMapper; only the search whose results it maps differs.
     */
    private object SearchVideosMapper : Function<Widget, SearchPage> {
        override fun apply(widget: Widget): SearchPage {
            val videos = TeaserFactory
                .fromWidgetTeasers(widget.id, widget.teasers)
            val total = if (widget.pagination != null)
                widget.pagination.totalElements
            else
                videos.size
            return SearchPage(videos, total)
        }
    }

    private object SearchSuggestionsMapper : Function<Response<SearchPageQuery.Data>, Map<String, Any>> {
        override fun apply(searchFetchResult: Response<SearchPageQuery.Data>): Map<String, Any> {
            // A response without data or without searchPage throws CacheException with code 1,
            // which errors this stream and, through zip, searchAll as well.
            val data = searchFetchResult.data()?.searchPage ?: throw CacheException(1, "Search results returned null")
            val fragments = data.tracking.fragments
            val trackingFields = fragments.trackingFragment
            // Only the tracking fragment is kept; the returned map is what SearchResultCombiner
            // stores in the PageEntity.
            return WidgetMapper.trackingFragmentToMap(trackingFields)
        }
    }
}
