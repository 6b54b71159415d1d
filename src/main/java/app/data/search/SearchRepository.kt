package app.data.search

import app.CacheException
import app.api.SearchApi
import app.morepage.query.SearchPageQuery
import app.network.toObservable
import app.search.SearchRequest
import app.search.SearchResult
import c.a.a.b
import c.a.a.g.j_2
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory
import g.b.c0.f_2
import g.b.c0.g_2
import g.b.m

class SearchRepository(
    private val searchService: SearchApi,
    private val apolloClient: b
) : SearchSource {

    override fun searchSeries(request: SearchRequest): m<SearchPage> {
        // The offset becomes a page index by integer division. For example, offset 45 with limit
        // 20 gives page 2, so the remainder is dropped. A limit of 0 throws ArithmeticException.
        val page = request.offset / request.limit
        return toObservable(
            searchService.getSearchSeries(
                request.channel,
                request.query,
                page,
                request.limit
            )
        )
            .H(SearchSeriesMapper)
    }

    override fun searchAll(request: SearchRequest): m<PageData<SearchResult>> {
        val combiner = SearchResultCombiner(request)
        // All three queries share the same request, and SearchResultCombiner merges their results
        // into one page.
        return m.b0(
            searchSeries(request),
            searchVideos(request),
            getSearchSuggestions(request),
            combiner
        )
    }

    override fun getSearchSuggestions(request: SearchRequest): m<Map<String, Any>> {
        // The GraphQL query gets the raw offset, while the two REST searches get a page index.
        val search = SearchPageQuery.builder()
            .client(request.channel)
            .text(request.query)
            .offset(request.offset)
            .limit(request.limit)
            .build()
        return c.a.a.p.a.c(apolloClient.c(search))
            .H(SearchSuggestionsMapper)
    }

    override fun searchVideos(request: SearchRequest): m<SearchPage> {
        val page = request.offset / request.limit
        return toObservable(
            searchService.getSearchVod(
                request.channel,
                request.query,
                page,
                request.limit
            )
        )
            .H(SearchVideosMapper)
    }

    class SearchPage(val items: List<TeaserEntity>, val total: Int)

    private class SearchResultCombiner(private val request: SearchRequest) :
        f_2<SearchPage, SearchPage, Map<String, Any>, PageData<SearchResult>> {

        override fun a(
            seriesPage: SearchPage,
            videoPage: SearchPage,
            map: Map<String, Any>
        ): PageData<SearchResult> {
            return PageData(
                SearchResult(videoPage.items, seriesPage.items),
                PageEntity("search", request.channel, map)
            )
        }
    }

    private object SearchSeriesMapper : g_2<Widget, SearchPage> {
        override fun apply(widget: Widget): SearchPage {
            val series = TeaserFactory
                .createTeasers(widget.getId(), widget.getTeasers())
            // Without pagination, the total falls back to the number of teasers on this page only.
            val total = if (widget.getPagination() != null)
                widget.getPagination().totalElements
            else
                series.size
            return SearchPage(series, total)
        }
    }

    private object SearchVideosMapper : g_2<Widget, SearchPage> {
        override fun apply(widget: Widget): SearchPage {
            val videos = TeaserFactory
                .createTeasers(widget.getId(), widget.getTeasers())
            val total = if (widget.getPagination() != null)
                widget.getPagination().totalElements
            else
                videos.size
            return SearchPage(videos, total)
        }
    }

    private object SearchSuggestionsMapper : g_2<j_2<SearchPageQuery.Data>, Map<String, Any>> {
        override fun apply(searchFetchResult: j_2<SearchPageQuery.Data>): Map<String, Any> {
            // Missing data or a missing searchPage raises CacheException with code 1 rather than
            // returning an empty map.
            val data = searchFetchResult.b()?.searchPage() ?: throw CacheException(1, "Search results returned null")
            // Only the tracking fields are used; the rest of the search page is ignored.
            val fragments = data.tracking().fragments()
            val trackingFields = fragments.trackingFragment()
            return WidgetMapper.trackingFragmentToMap(trackingFields)
        }
    }
}
