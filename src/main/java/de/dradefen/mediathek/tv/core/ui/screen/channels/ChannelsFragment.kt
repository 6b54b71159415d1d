/*
 * Shows the channels page as a grid list driven by ChannelsViewModel. onCreate obtains the view
 * model; onViewCreated builds a ChannelsListView on the grid, subscribes to the view model and
 * sets an empty CHANNELS page as a starting point. The loader stream controls the progress bar and
 * the list content, and the state stream replaces the page on success. Focus changes and key
 * events are forwarded to the list view.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import app.livedata2.MainThreadObserver
import app.livedata2.ResultObserver
import app.fragment2.getLifecycleOwner
import app.model.Page
import app.media.tv.client.shared.core.R
import app.inject.events.PageFragment

class ChannelsFragment : PageFragment() {

    private lateinit var listView: ChannelsListView
    private lateinit var viewModel3: ChannelsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel3 = obtainViewModel(ChannelsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.channels_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = ChannelsListView(this, videoStatusViewModel)
        listView.attach(requireView().findViewById<BaseGridView>(R.id.channelsRecyclerView))
        observeViewModel()
        // This empty page stays until the state LiveData delivers its own page.
        setPage(Page(Page.PageType.CHANNELS, emptyList<Any>()))
    }

    private fun observeViewModel() {
        viewModel3.state.observe(
            getLifecycleOwner(),
            ResultObserver(
                onLoading = {
                },
                onSuccess = { setPage(it) },
                onError = {
                }
            )
        )

        // Reading loader starts a channel load in ChannelsViewModel unless it is in an error
        // state.
        viewModel3.loader.observe(
            getLifecycleOwner(),
            MainThreadObserver(
                idlingResource,
                { result ->
                    listView.setViewVisible(
                        requireView().findViewById<View>(R.id.channelsProgressBar),
                        result.isLoading
                    )

                    if (result.isSuccess) {
                        // Passes whether the list currently holds no items.
                        listView.setItems(result.data, listView.isEmpty())
                    }
                },
                isSuppressed = { false && isHidden }
            )
        )
    }

    override fun onShow() {
        super.onShow()
        listView.focus()

    }

    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        return listView.onKeyEvent(keyEvent)
    }

    /**
     * A hidden page takes focus away from the list.
     */
    override fun onPageVisibilityChanged(visible: Boolean) {
        super.onPageVisibilityChanged(visible)
        listView.unfocus(!visible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
