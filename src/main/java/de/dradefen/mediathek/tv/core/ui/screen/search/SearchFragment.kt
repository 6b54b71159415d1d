/*
 * Runs the TV search screen. Typed or spoken queries go from the search bar to SearchViewModel,
 * and results, paging and categories come back through LiveData observers that fill the results,
 * suggestion and error views. onViewCreated must build every view before SearchKeyController,
 * which takes over key handling and focus, and it registers the observers last. When the query is
 * empty, the screen shows suggestions and the alphabet instead of results and filter.
 * querySubmitted is set on submission and read when results arrive, to decide whether focus jumps
 * to the first result.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.fragment2.getLifecycleOwner
import app.livedata2.Resource
import app.livedata2.MainThreadObserver
import app.common.DisplayItem
import app.common.HeaderModel
import app.model.Page
import app.mediathek.tv.android.ui.core.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.ui.imaging.ViewVisibility
import app.livedata.FunctionObserver
import de.dradefen.mediathek.tv.core.ui.models.AppConfig
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import javax.inject.Inject

class SearchFragment
    : PageFragment(), SearchBarController.SearchQueryListener, SearchResultsView.ResultsSelectionListener, ErrorView.RetryListener,
    SearchAlphabetView.SearchQueryListener, SearchSuggestionsView.SuggestionListener, SearchFilterView.FilterSelectionListener {

    // Created at the end of onViewCreated from the already built views; handleKeyEvent and onShow
    // call it, so they need the view to exist.
    private lateinit var stateMachine: SearchKeyController

    private lateinit var navigationHandler: ContentClickHandler
    private lateinit var searchBarView: SearchBarController
    private lateinit var searchFilterView: SearchFilterView
    private lateinit var searchChannelsFilterView: View
    private lateinit var resultsView: SearchResultsView
    private lateinit var suggestionsView: SearchSuggestionsView
    private lateinit var alphabetView: SearchAlphabetView
    private lateinit var alphabetTitle: TextView
    private lateinit var suggestionTitle: TextView
    private lateinit var errorView: ErrorView

    @Inject
    lateinit var appConfig: AppConfig

    private val searchViewModel: SearchViewModel by lazy { obtainViewModel(SearchViewModel::class.java) }

    // Written by onQuerySubmitted and read by the results observer.
    private var querySubmitted: Boolean = false

    override fun getLayoutRes(): Int = R.layout.search_fragment

    // Back first closes an open channel filter panel and returns focus to the filter bar. Only
    // when that panel is not visible does the base class handle it.
    override fun isBackPressHandled(): Boolean {
        if (searchChannelsFilterView.visibility == View.VISIBLE) {
            ViewVisibility.hide(searchChannelsFilterView)
            searchFilterView.requestFocus()
            return true
        }
        return super.isBackPressHandled()
    }

    override fun onTransitionsReset() {
        super.onTransitionsReset()
        searchBarView.stopSpeechRecognition()
    }

    override fun onShow() {
        super.onShow()
        stateMachine.restoreFocus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return stateMachine.handleKeyEvent(event)
    }

    // The app bar stays expanded only while the first result (position 0) is selected; position 1
    // or higher collapses it.
    override fun onResultSelected(position: Int) {
        searchBarView.setAppBarExpanded(position < 1)
    }

    override fun onFilterSelected(channelId: String) {
        searchViewModel.setChannel(channelId)
    }

    override fun onQuery(query: String) {
        navigationHandler.openAlphabet(query)
    }

    // Results always get the chance to restore focus. Suggestions try only when there are no
    // results, because they are the content shown then.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resultsView.restoreFocus(hidden, isVisibleFlag())
        if (resultsView.isEmpty()) {
            suggestionsView.restoreFocus(hidden, isVisibleFlag())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        searchBarView.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Speech recognition runs between onStart and onStop, and also stops when transitions reset.
    override fun onStart() {
        super.onStart()
        searchBarView.startSpeechRecognition()
    }

    override fun onStop() {
        super.onStop()
        searchBarView.stopSpeechRecognition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationHandler = ContentClickHandler(this)
        alphabetTitle = requireView().findViewById(R.id.alphabetTitle)
        suggestionTitle = requireView().findViewById(R.id.suggestionTitle)
        errorView = ErrorView(this, this).apply {
            setIconRes(R.drawable.ic_error_search_results)
            setTitleRes(R.string.search_no_results)
        }
        // The fragment is both the view finder and the callback for queries; idlingResource is
        // told about search activity.
        searchBarView = SearchBarController(viewFinder = this, resultsCallback = this, searchCallback = idlingResource, appConfig = appConfig)
        // The lambda loads the next page when the results list asks for more.
        resultsView = SearchResultsView(this, videoStatusViewModel, this) { searchViewModel.loadNextPage() }
        resultsView.attach(requireView().findViewById(R.id.searchRecyclerView))
        suggestionsView = SearchSuggestionsView(this, videoStatusViewModel, this)
        suggestionsView.attach(requireView().findViewById(R.id.searchSuggestionsRecyclerView))
        searchFilterView = requireView().findViewById(R.id.searchFilterView)
        searchChannelsFilterView = requireView().findViewById(R.id.channels_filter_view)
        // The filter bar opens and closes the separate channels panel that isBackPressHandled
        // checks.
        searchFilterView.bindFilter(this, searchChannelsFilterView)
        alphabetView = SearchAlphabetView(this, this)
        alphabetView.attach(requireView().findViewById(R.id.seriesAlphabetRecyclerView))

        // Built last because it needs references to every view above.
        stateMachine = SearchKeyController(errorView, resultsView, searchBarView, suggestionsView, alphabetView, searchFilterView)

        observeSearchState()
        observeCategories()
        setupAlphabet()
    }

    /**
     * A query got submitted.
     * @param query The query to submit
     * @param submit Whether the first result gets the focus once the results arrive
     */
    override fun onQuerySubmitted(query: String, submit: Boolean) {
        // Results are refreshed when the next data arrives; the observer turns this off again
        // after a successful load.
        resultsView.setRefreshOnChange(true)
        if (query.isNotEmpty()) {
            // Remembered so the observer can focus the first result once data arrives.
            querySubmitted = submit

            // Update UI...
            alphabetView.hideAlphabet()
            ViewVisibility.hide(alphabetTitle)
            suggestionsView.hideSuggestions()
            ViewVisibility.hide(suggestionTitle)
            resultsView.showResults()
            ViewVisibility.show(searchFilterView)

            // Initiate search
            searchViewModel.setQuery(query)
        } else {
            resultsView.hideResults()
            // GONE removes the filter from the layout while suggestions and alphabet are shown.
            searchFilterView.visibility = View.GONE
            suggestionsView.showSuggestions()
            ViewVisibility.show(suggestionTitle)
            alphabetView.showAlphabet()
            ViewVisibility.show(alphabetTitle)
        }
    }

    override fun onSuggestionSelected(position: Int) {
        // The bar stays expanded while a suggestion in the first row is selected. With columnCount
        // 4, positions 0 to 3 keep it expanded and position 4 collapses it.
        searchBarView.setAppBarExpanded(position < suggestionsView.columnCount)
    }

    override fun onRetry() {
        // Focus moves to the results area before the search is re-run.
        resultsView.focus()
        searchViewModel.retrySearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupAlphabet() {
        val alphabet = ArrayList<HeaderModel>()
        // One header per entry of the alphabet string array, in array order.
        for (letter in resources.getStringArray(R.array.alphabet)) {
            alphabet.add(HeaderModel(letter))
        }
        alphabetView.resetFocus()
        alphabetView.setItems(alphabet, false)
    }

    private fun observeSearchState() {
        // Each search state emitted by the view model becomes the fragment's current page.
        searchViewModel.getSearchState().observe(viewLifecycleOwner, FunctionObserver { session ->
            setPage(session)
        })

        searchViewModel.getResults().observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { resource: Resource<out Page<SearchResult>> ->
            errorView.hideErrorLayout()
            // The shared progress bar is visible only while a load is in progress.
            resultsView.setViewVisible(requireView().findViewById(R.id.searchProgressBar), resource.isLoading)

            if (resource.isSuccess) {
                // Update session
                setPage(resource.data)
                // The SearchResult is flattened into at most a series item and a video item.
                resultsView.setItems(resource.data.data.asList())
                if (querySubmitted) {
                    // Focus first item whenever a query got submitted
                    resultsView.focus()
                }
                resultsView.setRefreshOnChange(false)
            }
            // While loading or after an error, the list is emptied and the page cleared, so stale
            // results are not shown.
            if (resource.isError || resource.isLoading) {
                resultsView.setItems(ArrayList(), false)
                setPage(null)
            }
            if (resource.isError) {
                errorView.showError(resource.error)
            }
        }, isSuppressed = { false && isHidden }))
    }

    private fun observeCategories() {
        // Category suggestions use the same progress bar, and the list is replaced on each
        // successful load.
        searchViewModel.getCategoriesLiveData().observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { resource: Resource<out Page<List<DisplayItem>>> ->
            suggestionsView.setViewVisible(requireView().findViewById(R.id.searchProgressBar), resource.isLoading)

            if (resource.isSuccess) {
                suggestionsView.setItems(resource.data.data, false, true)
            }
        }, isSuppressed = { false && isHidden }))
    }

}
