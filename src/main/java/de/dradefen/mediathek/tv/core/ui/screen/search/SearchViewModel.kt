/*
 * Turns search queries into result pages for the UI, and loads the search categories shown before
 * a query is entered. Each query goes through querySubject, moves to the io scheduler and is
 * switchMapped into search, so a newer query drops the results of an older one. The response is
 * reshaped into a SearchResult with shows and videos and posted to results, while searchState gets
 * each raw or appended page. currentResult keeps the latest result so that loadNextPage can append
 * more videos for the same query and channel. Entering a query cancels the category load.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.AppError
import app.livedata2.BaseResultLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import app.livedata2.ResultLiveData
import app.search.SearchRequest
import e.b.a.d.e.search.SearchInteractor
import e.b.a.d.e.search.SearchWidgetLoader
import app.model.Page
import app.model.search.SearchModel
import app.model.search.SearchRecommendationsModel
import app.model.search.VodModelWrapper
import app.common.DisplayItem
import app.model.series.SeriesCollection
import app.video.model.PlaylistModel
import app.video.model.VideoModel
import app.mediathek.tv.client.android.ui.R
import app.resources.StringProvider
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SearchViewModel(
    private val searchRepository: SearchInteractor,
    private val categoryRepository: SearchWidgetLoader,
    private val stringProvider: StringProvider,
    private val tracker: EventDispatcher
) : RxViewModel() {

    /**
     * Subscription to the query stream, the only one disposed in onCleared.
     */
    private var disposable: Disposable? = null
    /**
     * Category load subscription; setQuery disposes it through cancelCategories.
     */
    private var categoryDisposable: Disposable? = null
    /**
     * Load-more request; while it is not disposed, loadNextPage sends no further request, and each
     * new search disposes it.
     */
    private var loadMoreDisposable: Disposable? = null

    /**
     * Base that loadNextPage extends; it is null from the start of a search until its result
     * arrives, and stays null when that search finds neither shows nor videos.
     */
    private var currentResult: SearchResult? = null

    private val searchState: MutableLiveData<Page<*>> = MutableLiveData()
    private val results: MutableStatusLiveData<Page<SearchResult>> = MutableStatusLiveData()
    private val categoriesLiveData: ResultLiveData = ResultLiveData()

    private var querySubject: PublishSubject<String> = PublishSubject.create()
    private var currentQuery: String = ""

    /**
     * Channel sent with every search and load-more request; it stays "ard" until setChannel is
     * called.
     */
    private var channel: String = "ard"

    /**
     * querySubject is a PublishSubject and keeps no values, so observeQuery must subscribe before
     * any setQuery call; init does this last, after posting the empty page and starting the
     * category load.
     */
    init {
        showInitialState()
        loadCategories()
        observeQuery()
    }

    fun setChannel(channel: String) {
        this.channel = channel
        // Re-runs the current query with the new channel; with an empty query only the channel is
        // stored.
        retrySearch()
    }

    fun setQuery(query: String) {
        cancelCategories()
        // An unchanged query is sent again only once results holds a value, so repeating "tatort"
        // before anything was posted sends nothing.
        if (currentQuery != query || results.value != null) {
            querySubject.onNext(query)
        }
        currentQuery = query
    }

    fun retrySearch() {
        // An empty query is never searched by a retry.
        if (currentQuery.isNotEmpty()) {
            querySubject.onNext(currentQuery)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    //region Observables
    fun getSearchState() = searchState as LiveData<Page<*>>
    fun getResults() = results
    fun getCategoriesLiveData(): BaseResultLiveData = categoriesLiveData
    //endregion

    private fun search(query: String): Observable<Resource<Page<SearchResult>>> {
        // Clearing the old result and cancelling a running load-more keeps pages of the previous
        // query from being appended to the new one.
        currentResult = null
        loadMoreDisposable?.dispose()
        return searchRepository.searchAll(query, channel)
            .doOnNext {
                reportSearchResults(query, it)
                // searchState gets the raw SearchModel page, before buildResultState reshapes it.
                searchState.postValue(it)
            }
            .map { buildResultState(it) }
            .map {
                // With neither shows nor videos the Observable fails with AppError(3) instead of
                // emitting an empty page.
                if (it.data.series == null && it.data.videos == null) {
                    throw AppError(3)
                } else {
                    setCurrentResult(it.data)
                }
                return@map it
            }
            .compose(observableResourceTransformer())
    }

    private fun reportSearchResults(query: String, it: Page<SearchModel>) {
        // The tracker gets shows plus videos, e.g. 3 shows and 40 videos report 43.
        val totalNumberOfFoundResults = it.data.getSeriesCount() + it.data.getVideosCount()
        tracker.notifySearchResults(it, query, totalNumberOfFoundResults)
    }
//region Util

    private fun setCurrentResult(result: SearchResult) {
        this.currentResult = result
    }

    private fun cancelCategories() {
        categoryDisposable?.dispose()
        categoryDisposable = null
        // Once a query is entered, the categories are replaced by an error resource with
        // AppError(3), whether or not their load had finished.
        categoriesLiveData.postValue(Resource.error(AppError(3)))
    }

    private fun showInitialState() {
        searchState.value = Page(Page.PageType.SEARCH, "")
    }

    private fun loadCategories() {
        categoriesLiveData.setLoading()
        categoryDisposable = categoryRepository.loadSearchResults()
            .map(SearchCategoriesMapper)
            .compose(singleResourceTransformer())
            .subscribe {
                this.categoriesLiveData.postValue(it)
            }
    }

    private object SearchCategoriesMapper :
        Function<SearchRecommendationsModel, Page<List<DisplayItem>>> {
        override fun apply(model: SearchRecommendationsModel): Page<List<DisplayItem>> {
            // Missing items become an empty list, so the page never holds null.
            return Page(Page.PageType.SEARCH, model.items.orEmpty())
        }
    }

    private fun buildResultState(it: Page<SearchModel>): Page<SearchResult> {
        // A section is null when its list is empty, which search checks to detect no results;
        // count and maxItems carry the server total rather than the list size.
        val series = if (it.data.seriesWrapper.series.isNotEmpty()) {
            SeriesCollection(
                stringProvider.getString(R.string.search_shows),
                it.data.seriesWrapper.series,
                count = it.data.seriesWrapper.totalElements
            )
        } else null

        val videos = if (it.data.videosWrapper.videos.isNotEmpty()) {
            PlaylistModel(
                stringProvider.getString(R.string.search_videos),
                it.data.videosWrapper.videos,
                maxItems = it.data.videosWrapper.totalElements
            )
        } else null

        // videoTotalElement is the server total of videos, which loadNextPage compares with the
        // loaded count.
        return Page(it.pageType, SearchResult(series, videos, it.data.videosWrapper.totalElements), it.tracking)
    }

    private fun observeQuery() {
        disposable = querySubject
            .observeOn(Schedulers.io())
            .doOnNext {
                // Loading is posted once per burst of queries; while results is still loading, a
                // newer query only replaces the running search.
                if (!results.isLoadingState()) {
                    results.postValue(Resource.loading())
                }
            }
            .switchMap { search(it) }
            .subscribe {
                results.postValue(it)
            }

    }

    fun loadNextPage() {
        val local = currentResult ?: return
        // Without loaded videos there is nothing to page.
        if (local.videos?.items?.size ?: 0 == 0) {
            return
        }

        // More videos are fetched only while fewer than the total are loaded; e.g. 20 of 57 loaded
        // sends offset 20.
        if ((local.videos?.items?.size ?: 0) < local.videoTotalElement) {
            val local = currentResult ?: return
            // A request still running blocks another, so the same page cannot be appended twice.
            if (loadMoreDisposable?.isDisposed == false) {
                return
            }
            loadMoreDisposable = searchRepository.searchVideos(
                SearchRequest(
                    channel,
                    currentQuery,
                    offset = local.videos?.items?.size ?: 0
                )
            )
                .map(SearchLoadMoreFunction(local, this))
                .compose(observableResourceTransformer())
                .doOnNext {
                    // The merged result replaces the value of results directly, without a loading
                    // state.
                    results.postValue(it)
                }
                .subscribe()
        }
    }
//endregion

//region Load More
    private class SearchLoadMoreFunction(
        val currentResult: SearchResult,
        val viewModel: SearchViewModel
    ) :
        Function<VodModelWrapper, Page<SearchResult>> {
        /**
         * Appends the new videos after the loaded ones, keeps the shows and takes the total from
         * the new response, e.g. 20 loaded plus 20 fetched give 40 items. It also updates
         * currentResult and searchState, so the next loadNextPage sends offset 40.
         */
        override fun apply(wrapper: VodModelWrapper): Page<SearchResult> {
            val title = viewModel.stringProvider.getString(R.string.search_videos)
            val videos: MutableList<VideoModel> = mutableListOf<VideoModel>()
            currentResult.videos?.items?.let { videos.addAll(it) }
            videos.addAll(wrapper.videos)
            val playlist = PlaylistModel(title, videos, maxItems = wrapper.totalElements)
            val result = SearchResult(
                series = currentResult.series,
                videos = playlist,
                videoTotalElement = wrapper.totalElements
            )
            viewModel.setCurrentResult(result)
            return Page(Page.PageType.SEARCH, result).also {
                viewModel.searchState.postValue(it)
            }
        }
    }
//endregion
}
