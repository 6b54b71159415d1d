/*
 * Shows a row of suggested content and can auto-play a suggestion after a countdown. When the grid
 * reaches an edge while the row is not selected, scheduleAction resets focus, shows the current
 * suggestion holder and stores a pending action. The transition listener then runs that action to
 * start a ten-second countdown, and when it ends the holder's video is passed to the listener. Any
 * key event, a collapse or a new call to cancelCountDown stops the countdown and drops the pending
 * action.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video

import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import bd.ContentSource
import de.dradefen.mediathek.tv.core.ui.base.RelatedContentListView
import de.dradefen.mediathek.tv.core.ui.main.MainViewModel
import gb.SuggestionGridView
import jb.TvFragment
import l9.MediaItem
import oa.EventTracker
import qc.FocusListener
import r9.Video
import ha.TransitionListener
import rc.SuggestionHolder
import rc.SuggestionsAdapter
import rc.SuggestionsPresenter
import re.TimeFormatter

class VideoSuggestionsView(
    fragment: TvFragment,
    mainViewModel: MainViewModel,
    suggestionsBackground: View,
    private val listener: SuggestionListener,
    channelId: String,
    eventTracker: EventTracker
) : RelatedContentListView(fragment, suggestionsBackground, channelId, eventTracker),
    SuggestionsPresenter.Listener, FocusListener {

    /**
     * The adapter is bound to the fragment's view lifecycle and is cleared in onViewDestroyed.
     */
    override val contentSource: ContentSource<MediaItem> = SuggestionsAdapter(
        this,
        mainViewModel, getGridView(),
        lifecycleOwner = fragment.viewLifecycleOwner
    )
    /**
     * The getter builds a new listener on each access, and each one reads pendingAction only when
     * it runs.
     */
    override val animatorListener: TransitionListener
        get() = TransitionListener {
            // Runs the pending action once, then drops it
            pendingAction?.invoke()
            pendingAction = null
        }

    /**
     * Set by scheduleAction and cleared by cancelCountDown, so a transition that ends after a
     * cancel starts no timer.
     */
    private var pendingAction: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onKeyEvent(
        event: KeyEvent,
        consumeEdgeLeft: Boolean,
        consumeEdgeTop: Boolean,
        consumeEdgeRight: Boolean,
        consumeEdgeBottom: Boolean
    ): Boolean {
        // Any key press stops auto-play before normal key handling.
        cancelCountDown()
        return super.onKeyEvent(
            event,
            consumeEdgeLeft,
            consumeEdgeTop,
            consumeEdgeRight,
            consumeEdgeBottom
        )
    }

    fun cancelCountDown() {
        pendingAction = null
        // The holder is hidden only if a timer was running; if only a pending action existed, it
        // is dropped and the holder stays shown.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
            val view = findGridView()
            if (view != null) {
                findSuggestionHolder(view)?.hide()
            }
        }
    }

    fun scheduleAction() {
        val view = findGridView()
        if (view != null) {
            val holder = findSuggestionHolder(view)
            if (holder != null) {
                // Deferred so the countdown starts only after the transition ends.
                pendingAction = {
                    startCountDown(holder)
                }
                resetFocus()
                holder.show()
            }
        }
    }

    private fun findSuggestionHolder(view: BaseGridView?): SuggestionHolder? {
        // Only a SuggestionGridView exposes its current holder; for any other grid this returns
        // null, and scheduling and hiding are skipped.
        if (view !is SuggestionGridView) {
            return null
        }
        return view.currentViewHolder as? SuggestionHolder
    }

    private fun startCountDown(holder: SuggestionHolder) {
        val countdown = SuggestionCountdown(holder, this)
        countdown.start()
        // Stored so that cancelCountDown can stop it.
        countDownTimer = countdown
    }

    override fun onEdgeReached() {
        // Does not schedule while the row itself is selected.
        if (!isSelected) {
            scheduleAction()
        }
    }

    fun loadChannel(channelId: String) {
        this.channelId = channelId
    }

    override fun collapse() {
        // Stop any running countdown before collapsing
        cancelCountDown()
        super.collapse()
    }

    override fun onItemSelected(video: Video, imageUrl: String) {
        listener.onSuggestionSelected(video)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Clears the adapter's content after the base class has handled the view teardown.
        contentSource.clear()
    }

    private class SuggestionCountdown(
        private val holder: SuggestionHolder,
        private val view: VideoSuggestionsView
    ) :
        CountDownTimer(10000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            holder.setCountdown(TimeFormatter.format(millisUntilFinished / 1000.0f))
        }

        override fun onFinish() {
            // When the countdown ends, the holder's video is selected as if the user had picked
            // it; if there is no video, only the hide happens.
            holder.video?.let { view.listener.onSuggestionSelected(it) }
            holder.hide()
        }
    }

    interface SuggestionListener {
        fun onSuggestionSelected(video: Video)
    }
}
