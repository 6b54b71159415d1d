/*
 * Shows an editorial page as a focusable TV grid, fed by the data stream of EditorialViewModel.
 * onViewCreated builds the error view and the list helper, attaches the grid, then starts
 * observing. Each resource the stream emits toggles the progress bars, shows or hides the error
 * layout, fills the list and, when the first item is a slide, loads a background. Key events, page
 * visibility and hidden changes go to the error view while its layout is showing and to the list
 * otherwise. listView and errorView are lateinit, so the callbacks that use them without a view
 * check rely on onViewCreated having run first.
 */
package app.discover.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.leanback.widget.BaseGridView
import app.fragment2.getLifecycleOwner
import app.inject.events.ErrorView
import app.inject.events.ErrorView.RetryListener
import app.inject.events.PageFragment
import app.livedata2.MainThreadObserver
import app.model.ImageMap
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.tv.keyevent.isSelectKey as isEnterKey
import app.tv.keyevent.isMenuKey
import app.content.model.SlideModel
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialViewModel
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsListView
import app.ui.imaging.ImageLoader

class DiscoverFragment : PageFragment(), RetryListener {

    private val viewModel: EditorialViewModel by lazy { obtainViewModel(EditorialViewModel::class.java) }
    private lateinit var listView: HighlightsListView
    private lateinit var errorView: ErrorView

    override fun getLayoutRes(): Int = LayoutIds.discover_fragment

    override fun onShow() {
        super.onShow()
        if (errorView.isErrorLayoutVisible) {
            errorView.requestErrorFocus()
        } else {
            listView.focus()
        }
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // Select keys always return false, so they are left unhandled; while the error layout
        // shows, every other key except the menu key is consumed, which keeps input on the error
        // UI.
        return if (event.isEnterKey()) {
            false
        } else if (errorView.isErrorLayoutVisible) {
            !event.isMenuKey()
        } else {
            listView.onKeyEvent(event)
        }
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
        super.onPageVisibilityChanged(visible)
        listView.unfocus(!visible)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged can arrive when there is no view, and then the lateinit views may not be
        // set yet.
        if (view != null) {
            listView.restoreFocus(hidden, isVisibleFlag())
            // Showing the page again while an error is displayed triggers a reload, so a failed
            // load retries without the user pressing retry.
            if (errorView.isErrorLayoutVisible && !hidden) {
                viewModel.reload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = ErrorView(this, this)
        listView = HighlightsListView(this, videoStatusViewModel, tracker = eventTracker)
        listView.attach(requireView().findViewById<BaseGridView>(ViewIds.discoverRecyclerView))
        observeData()
    }

    override fun onRetry() {
        listView.focus(false)
        viewModel.reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeData() {
        viewModel.getData().observe(
            getLifecycleOwner(),
            MainThreadObserver(idlingResource, { resource ->
                showProgress(resource.isLoading)
                if (resource.isError) {
                    errorView.showError(resource.error, requestFocus = isVisibleFlag())
                } else {
                    errorView.hideErrorLayout()
                }
                if (resource.isSuccess) {
                    // setPage runs only while the list is still empty, which means only for the
                    // first successful load.
                    if (listView.isEmpty()) {
                        setPage(resource.data)
                    }
                    // The second argument is computed before setItems runs, so it is true only
                    // when filling an empty list while the page is visible.
                    listView.setItems(
                        resource.data.data,
                        listView.isEmpty() && isVisibleFlag(),
                        true
                    )
                    // getOrNull(0) yields null for empty data, so an empty result loads no
                    // background.
                    if (resource.data.data.getOrNull(0) is SlideModel) {
                        val item = resource.data.data[0] as SlideModel
                        loadBackground(item.images)
                    }
                }
            }) {
                false && isHidden
            }
        )
    }

    private fun loadBackground(images: ImageMap) {
        val background: ImageView = requireView().findViewById(ViewIds.discoverBackground)
        // measuredWidth is 0 until the view has gone through its first layout pass.
        val imageUrl = images.getImageUrl("aspect16x7", background.measuredWidth)
        ImageLoader.loadUrl(background, imageUrl)
    }

    private fun showProgress(visible: Boolean) {
        // Before any items exist, loading shows the main bar, discoverProgressBar. After that it
        // uses discoverMoreProgressBar instead. Either way the other bar is hidden, so at most one
        // bar is visible.
        if (listView.isEmpty()) {
            listView.setViewVisible(requireView().findViewById<View>(ViewIds.discoverMoreProgressBar), false)
            listView.setViewVisible(requireView().findViewById<View>(ViewIds.discoverProgressBar), visible)
        } else {
            listView.setViewVisible(requireView().findViewById<View>(ViewIds.discoverMoreProgressBar), visible)
            listView.setViewVisible(requireView().findViewById<View>(ViewIds.discoverProgressBar), false)
        }
    }
}
