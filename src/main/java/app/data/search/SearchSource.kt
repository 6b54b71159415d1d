package app.data.search

import app.search.SearchRequest
import app.search.SearchResult
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.Observable

/**
 * Contract for search: series and video pages, their zipped combination, and the tracking map from
 * the GraphQL query, each returned as an Observable.
 */
interface SearchSource {
    fun searchSeries(request: SearchRequest): Observable<SearchRepository.SearchPage>

    fun searchAll(request: SearchRequest): Observable<PageData<SearchResult>>

    fun getSearchSuggestions(request: SearchRequest): Observable<Map<String, Any>>

    fun searchVideos(request: SearchRequest): Observable<SearchRepository.SearchPage>
}
