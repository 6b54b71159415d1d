/*
 * Shows the highlights page on TV. It asks HighlightsViewModel to load the fixed fallback channel,
 * feeds each result to a HighlightsListView, and switches between the list and an ErrorView.
 * listView and errorView are only set in onViewCreated, so every callback that touches them must
 * run after it or check for a view first. Key events and focus go to the error layout while it
 * shows and to the list otherwise. The first successful page sets the page data, and when its
 * first item is a slide, that slide also sets the stage background.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.model.ImageMap
import app.content.model.SlideModel
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsViewModel.Companion.ASSEMBLY_CHANNEL_ID_FALLBACK
import app.ui.imaging.ImageLoader
import app.tv.keyevent.isBackKey
import app.tv.keyevent.isDpadDirection
import app.tv.keyevent.isSelectKey
import de.dradefen.tv.app.core.ui.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import kotlinx.android.synthetic.main.highlights_fragment.*

class HighlightsFragment : PageFragment(), ErrorView.RetryListener {

    // Created in onViewCreated because it needs the inflated recycler view; reading it before then
    // throws.
    private lateinit var listView: HighlightsListView
    private lateinit var viewModel: HighlightsViewModel
    private lateinit var errorView: ErrorView

    override fun getLayoutRes() = R.layout.highlights_fragment

    override fun onShow() {
        super.onShow()

        if (errorView.isErrorLayoutVisible) {
            errorView.requestErrorFocus()
        } else {
            listView.focus()
        }
    }

    // Returning false lets back, D-pad and select keys pass on while the error layout shows, so
    // Retry can be pressed. Every other key is reported as handled and never reaches the list.
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return when {
            // give ErrorView the possibility to intercept the event
            errorView.isErrorLayoutVisible -> !(event.isBackKey || event.isDpadDirection() || event.isSelectKey())
            else -> listView.onKeyEvent(event)
        }
    }

    override fun onPageVisibilityChanged(isVisible: Boolean) {
        super.onPageVisibilityChanged(isVisible)
        listView.unfocus(!isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = obtainViewModel(HighlightsViewModel::class.java)
        // loadIfAllowed skips the request while the last result is an error.
        viewModel.loadIfAllowed(ASSEMBLY_CHANNEL_ID_FALLBACK)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive while there is no view, and both helpers exist only after
        // onViewCreated, so they are left alone then.
        if (view != null) {
            if (!hidden && errorView.isErrorLayoutVisible) {
                // This calls loadChannel directly because loadIfAllowed would refuse while the
                // result is still an error, so coming back to a failed page retries it.
                viewModel.loadChannel(ASSEMBLY_CHANNEL_ID_FALLBACK)
            }
            listView.restoreFocus(hidden, isVisibleFlag())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = ErrorView(this, this)
        listView = HighlightsListView(this, videoStatusViewModel, tracker = eventTracker)
        listView.attach(highlightsRecyclerView)
        observeViewModel()
    }

    override fun onRetry() {
        listView.focus()
        viewModel.loadIfAllowed(ASSEMBLY_CHANNEL_ID_FALLBACK)
    }

    private fun observeViewModel() {
        val ignoreWhenHidden = false
        viewModel.results.observe(getLifecycleOwner(), MainThreadObserver(idlingResource, {
            // hide error state
            errorView.hideErrorLayout()

            // the main progress bar is used while the list is empty, the small one afterwards
            updateLoading(it.isLoading)

            if (it.isSuccess) {
                // Only the first page fills the page data; later results just replace the list
                // items.
                if (listView.isEmpty()) {
                    setPage(it.data)
                }
                listView.setItems(it.data.data, isVisibleFlag() && listView.isEmpty(), true)

                // getOrNull keeps an empty list from throwing, and the background changes only
                // when the first row is a slide.
                if (it.data.data.getOrNull(0) is SlideModel) {
                    showThemeStage((it.data.data[0] as SlideModel).images)
                }
            }

            if (it.isError) {
                errorView.showError(it.error, requestFocus = isVisibleFlag())
            }
        }, isSuppressed = { ignoreWhenHidden && isHidden }))
    }

    private fun showThemeStage(images: ImageMap) {
        val bgDimensions = "aspect16x7"

        val background = highlightsBackground
        // The width asked for is the view's measured width, which is 0 until the view has been
        // measured.
        val imageUrl = images.getImageUrl(bgDimensions, background.measuredWidth)
        ImageLoader.loadUrl(background, imageUrl)
    }

    private fun updateLoading(loading: Boolean) {
        // At most one bar shows: the large one while the list is empty, the small one once rows
        // exist. For example, a reload after content has loaded turns on only the small bar.
        if (listView.isEmpty()) {
            listView.setViewVisible(highlightsMoreProgressBar, false)
            listView.setViewVisible(highlightsProgressBar, loading)
        } else {
            listView.setViewVisible(highlightsMoreProgressBar, loading)
            listView.setViewVisible(highlightsProgressBar, false)
        }
    }
}
