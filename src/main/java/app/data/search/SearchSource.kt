package app.data.search

import app.search.SearchRequest
import app.search.SearchResult
import de.dradefen.ardmediathek.data.database.page.PageData
import g.b.m

interface SearchSource {
    fun searchSeries(request: SearchRequest): m<SearchRepository.SearchPage>

    /**
     * In SearchRepository, this merges the series, video and suggestion results of one request.
     */
    fun searchAll(request: SearchRequest): m<PageData<SearchResult>>

    fun getSearchSuggestions(request: SearchRequest): m<Map<String, Any>>

    fun searchVideos(request: SearchRequest): m<SearchRepository.SearchPage>
}
