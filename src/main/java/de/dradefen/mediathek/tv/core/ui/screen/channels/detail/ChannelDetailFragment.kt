/*
 * Shows the highlights of one channel, passed in as a Parcelable argument by newInstance and read
 * in onCreate. onCreate must run first: it stores the channel that onCreateView uses for the
 * theme, and it starts loading through HighlightsViewModel. onViewCreated builds the error view
 * and the themed list, then observes the view model's results. Each result updates the progress
 * bar, the list items and the error layout. Key events go to the list, except while the error
 * layout is visible.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels.detail

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.getLifecycleOwner
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.livedata2.MainThreadObserver
import app.model.Channel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.tv.keyevent.isMenuKey
import app.tv.keyevent.isSelectKey
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsViewModel

class ChannelDetailFragment : PageFragment(), ErrorView.RetryListener {

    /**
     * Assigned in onCreate and read by onCreateView, onViewCreated and onRetry. Reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var channel: Channel

    private lateinit var viewModel: HighlightsViewModel
    private lateinit var errorView: ErrorView
    private lateinit var listView: ChannelHighlightsListView

    /**
     * Reads the argument again on every access. It throws if the arguments are missing or hold
     * nothing under "arg_channel".
     */
    val channelArg: Channel
        get() = requireArguments().getParcelable("arg_channel")!!

    override fun getLayoutRes(): Int {
        return LayoutIds.channel_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = requireArguments().getParcelable("arg_channel")!!
        viewModel = obtainViewModel(HighlightsViewModel::class.java)
        // Starts loading for this channel's id. Results arrive through viewModel.results, which
        // observeHighlights subscribes to later.
        viewModel.loadIfAllowed(channel.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The channel theme wraps the context, so the layout that the superclass inflates takes
        // the channel's styling.
        val contextThemeWrapper = ContextThemeWrapper(context, channel.theme)
        val channelInflater = LayoutInflater.from(contextThemeWrapper)
        return super.onCreateView(channelInflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = ErrorView(this, this)
        // The same theme is handed to the list so its items match the themed layout.
        listView = ChannelHighlightsListView(this, videoStatusViewModel, channel.theme, eventTracker)
        listView.attach(requireView().findViewById(ViewIds.channelHighlightsRecyclerView))
        listView.setSelectionListener(object : TvListView.SelectionListener {
            override fun onSelected(position: Int) {
                // Only the first row sets the history state to true. Selecting position 2, for
                // example, passes false.
                videoStatusViewModel.setHistoryState(position == 0)
            }
        })
        observeHighlights()
    }

    override fun onShow() {
        super.onShow()
        listView.focus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // With the error layout shown, select and menu keys return false and every other key
        // returns true. None of them reach the list.
        return if (errorView.isErrorLayoutVisible) {
            return !event.isSelectKey() && !event.isMenuKey()
        } else {
            listView.onKeyEvent(event)
        }
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
        super.onPageVisibilityChanged(visible)
        // Hiding the page passes true to unfocus, and showing it passes false.
        listView.unfocus(!visible)
    }

    private fun observeHighlights() {
        // Updates are never skipped for this page, not even while the fragment is hidden
        val skipWhileHidden = false
        viewModel.results.observe(
            getLifecycleOwner(),
            MainThreadObserver(
                idlingResource,
                {
                    // Each emission first clears any earlier error, and it shows the error again
                    // only if this result is an error.
                    errorView.hideErrorLayout()
                    listView.setViewVisible(
                        requireView().findViewById<View>(ViewIds.channelHighlightsProgressBar),
                        it.isLoading
                    )
                    if (it.isSuccess) {
                        // setPage runs only while the list has no items yet, so later successful
                        // results skip it.
                        if (listView.isEmpty()) {
                            setPage(it.data)
                        }
                        // The second argument is true only when the list is still empty at this
                        // point and the fragment is visible.
                        listView.setItems(
                            it.data.data,
                            (listView.isEmpty() && isVisibleFlag()),
                            true
                        )
                    }
                    if (it.isError) {
                        errorView.showError(it.error)
                    }
                },
                isSuppressed = { skipWhileHidden && isHidden }
            ))
    }

    override fun onRetry() {
        // Retrying repeats the same load for the stored channel id.
        viewModel.loadIfAllowed(channel.id)
    }

    companion object {
        /**
         * Stores the channel under "arg_channel", which is the key that onCreate and channelArg
         * read back.
         */
        fun newInstance(channel: Channel): ChannelDetailFragment {
            val args = Bundle().apply {
                putParcelable("arg_channel", channel)
            }
            return ChannelDetailFragment().apply {
                arguments = args
            }
        }
    }
}
