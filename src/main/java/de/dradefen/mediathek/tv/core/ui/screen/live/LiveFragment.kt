/*
 * Hosts the live channel grid. When the view is created it gets a LiveViewModel, builds a
 * LiveListView around a content click handler, attaches it to the recycler view and starts
 * observing the model's result. The loading state toggles the progress bar, and a successful
 * result replaces the list items. Hiding the fragment or pausing it stops loading, and showing it
 * again asks for a refresh; key events and focus changes go to the list view.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.model.Page
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.tv.app.shared.core.R
import app.inject.events.PageFragment

class LiveFragment : PageFragment() {
    private lateinit var navigationHandler: ContentClickHandler
    private lateinit var listView: LiveListView
    private lateinit var viewModel: LiveViewModel

    override fun getLayoutRes() = R.layout.live_fragment

    private fun observeChannels() {
        viewModel.getResult().observe(getLifecycleOwner(), MainThreadObserver(
                idlingResource,
                { resource ->
                    listView.setViewVisible(requireView().findViewById(R.id.liveProgressBar), resource.isLoading)
                    // Only successful resources replace the items, so on loading or error the
                    // previous list stays visible.
                    if (resource.isSuccess) {
                        listView.setItems(resource.data)
                    }
                },
                isSuppressed = { false && isHidden }
        ))
    }

    override fun onShow() {
        super.onShow()
        listView.focus()
    }

    override fun handleKeyEvent(event: KeyEvent) = listView.onKeyEvent(event)

    override fun onPageVisibilityChanged(visible: Boolean) {
        super.onPageVisibilityChanged(visible)
        listView.unfocus()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The view model and list view are assigned in onViewCreated, and reading these lateinit
        // fields earlier would throw. The guard skips all of this when the hidden state changes
        // before a view exists.
        if (view != null) {
            if (hidden) {
                viewModel.pauseLoading()
            } else {
                viewModel.refreshIfNeeded()
            }
            listView.restoreFocus(hidden, isVisibleFlag())

            viewModel.getChannelsLiveData().removeObservers(this)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseLoading()
    }

    /**
     * The view model and list view must be assigned before observeChannels, because its observer
     * reads both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = obtainViewModel(LiveViewModel::class.java)
        navigationHandler = ContentClickHandler(this)
        listView = LiveListView(this, navigationHandler)
        listView.attach(requireView().findViewById(R.id.liveRecyclerView))
        observeChannels()
        setPage(Page.create(Page.PageType.LIVE))
    }

    companion object
}
