/*
 * Hosts the programme guide screen. It connects a GuideCalendarView, a GuideView, an ErrorView and
 * a GuideStateMachine to a GuideViewModel. Picking a day clears the guide and passes the day to
 * the view model, and a broadcast-day rollover triggers a reload. programState results drive the
 * progress bar and the guide items, and they show the error only when the guide is empty. Key
 * handling and focus on show or visibility changes go through the state machine, so onViewCreated
 * must build it before those callbacks arrive.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.fragment2.getLifecycleOwner
import app.livedata2.ResultObserver
import guide.model.GuideItem
import de.dradefen.mediathek.tv.core.app.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.livedata.FunctionObserver

class GuideFragment : PageFragment(), ErrorView.RetryListener, GuideCalendarView.CalendarListener {

    private lateinit var viewModel: GuideViewModel

    private lateinit var errorView: ErrorView
    private lateinit var guideView: GuideView
    private lateinit var calendarView: GuideCalendarView
    private lateinit var stateMachine: GuideStateMachine

    /**
     * Set by suppressNextRefresh when a teaser is opened, so that the next time the fragment is
     * unhidden one automatic refresh is skipped.
     */
    private var suppressRefresh: Boolean = false
    /**
     * Stays false until the first successful result. After that, every later setItems call
     * receives false as its second argument.
     */
    private var focusPending: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.guide_fragment
    }

    override fun onShow() {
        super.onShow()
        stateMachine.clearFocus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return stateMachine.handleKey(event);
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
        super.onPageVisibilityChanged(visible)
        stateMachine.restoreFocus()
    }

    override fun onDaySelected(date: Long) {
        // Clear the guide while the selected day is loading.
        guideView.setItems(ArrayList(), false)
        viewModel.setSelectedTime(date)
    }

    override fun onDateChanged(date: Long) {
        viewModel.reload()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes only when the fragment becomes visible, and only if no teaser click asked to
        // skip this refresh.
        if(!hidden && !suppressRefresh) {
            viewModel.refresh()
        }
        if(!hidden) {
            // Reset refresh suppression -  so we only prevent an auto refresh once
            suppressRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Picks up a broadcast-day rollover that happened while the fragment was paused; the
        // calendar then calls onDateChanged, which reloads.
        calendarView.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(GuideViewModel::class.java)

        errorView = ErrorView(this, this);

        guideView = GuideView(this)
        guideView.attach(requireView().findViewById(R.id.guideRecyclerView))

        // viewModel and guideView must already exist here, because bindView can call onDateChanged
        // and onDaySelected straight away.
        calendarView = GuideCalendarView(this, this)
        // Must be set before bindView, which reads it to decide whether to select today.
        calendarView.restoredState = savedInstanceState != null
        calendarView.bindView(requireView().findViewById(R.id.guideTimeRecyclerView))

        // Created after all three views, because its constructor installs focus listeners on each
        // of them.
        stateMachine = GuideStateMachine(calendarView, guideView, errorView)

        viewModel.refresh()

        // The channel id comes from newInstance; GuideView reselects that channel whenever its
        // list changes.
        arguments?.getString("selected_channel")?.let {
            guideView.selectedChannelId = it;
        }

        observeViewModel()
    }

    fun suppressNextRefresh(item: GuideItem) {
        suppressRefresh = true
    }

    override fun onRetry() {
        guideView.focus()
        // Focus moves to the guide before the reload, leaving the error view.
        viewModel.loadGuide()
    }

    private fun observeViewModel() {
        // The idling resource is busy while loadingState is true.
        viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver{ state: Boolean ->
            idlingResource.setIdle(!state);
        })

        viewModel.programState.observe(getLifecycleOwner(), ResultObserver(onLoading = { result ->
            errorView.hideErrorLayout()

            guideView.setViewVisible(requireView().findViewById(R.id.guideProgressBar), result.isLoading)
            if(result.isSuccess) {
                setPage(result.data);

                guideView.setItems(result.data.data, !focusPending)
                focusPending = true;
            }
            if (result.isError && guideView.isEmpty()) {
                errorView.showError(result.error)
            }

            if(viewModel.loadingState.value == false) {
                idlingResource.setIdle(!result.isLoading)
            }
        }));
    }

    companion object {
        fun newInstance(channelId: String): GuideFragment {
            val fragment = GuideFragment();

            val bundle = Bundle();
            // Stored under the same key that onViewCreated reads.
            bundle.putString("selected_channel", channelId);
            fragment.arguments = bundle;

            return fragment;
        }
    }
}
