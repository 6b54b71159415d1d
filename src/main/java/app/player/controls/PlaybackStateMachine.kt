/*
 * Tracks which of three screen areas holds focus (playback controls, error layout or suggestion
 * grid) and routes back presses and key events by that state. The state changes only inside the
 * focus and visibility callbacks registered in init. Each change is paired with resetLayout, which
 * collapses the suggestions and slides the error layout back to zero, or with moveLayoutUp, which
 * expands the suggestions and lifts the error layout. Player events from the controls listener
 * also show or hide the grid, report errors to the error view and, after a video finishes,
 * schedule a delayed unfocus of the suggestions.
 */
package app.player.controls

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import app.error.AppError
import app.inject.events.ErrorView
import app.resource.ids.DimenRes2
import app.tv.keyevent.KeyEvents.isDpadUp
import app.tv.keyevent.KeyEvents.isMenuKey
import app.tv.keyevent.KeyEvents.isSelectKey
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.digitaleprodukte.player.adapter.PlayerEventAdapter
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import de.dradefen.mediathek.tv.core.ui.screen.video.regional.VideoSuggestionsListView

class PlaybackStateMachine(videoView: PlayerControls,
                           private val errorView: ErrorView,
                           private val suggestionsView: VideoSuggestionsListView) {

    /**
     * Bound to the main looper, so the delayed reset runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs after a video finishes and takes focus off the suggestions only if the user has not
     * moved into them in the meantime.
     */
    private val resetRunnable = Runnable {
        if (state != VIDEO_SUGGESTIONS) {
            suggestionsView.unfocus()
        }
    }

    private val videoView: PlayerControls = videoView
    /**
     * Starts as PLAYING_VIDEO and changes only in the callbacks registered in init, never directly
     * in the key handlers.
     */
    private var state = PLAYING_VIDEO

    init {
        errorView.setFocusCallback { hasFocus ->
            if (hasFocus) {
                state = ERROR
                suggestionsView.showGrid()
                resetLayout()
            }
        }
        videoView.setPlaybackCallback { showControls ->
            if (showControls) {
                state = PLAYING_VIDEO
                videoView.setAutoHide(true)
                videoView.setControlsVisible(true)
                resetLayout()
            }
        }
        suggestionsView.setListener { hasFocus ->
            if (hasFocus) {
                state = VIDEO_SUGGESTIONS
                videoView.setAutoHide(false)
                videoView.setControlsVisible(false)
                moveLayoutUp()
            }
        }

        videoView.setControlsListener(object : PlayerEventAdapter() {
            override fun onControlsVisibilityChanged(visible: Boolean) {
                super.onControlsVisibilityChanged(visible)
                // The grid is collapsed and hidden on controls hiding only in PLAYING_VIDEO; in
                // ERROR or VIDEO_SUGGESTIONS it stays as it is.
                if (!visible) {
                    if (state == PLAYING_VIDEO) {
                        resetLayout()
                        suggestionsView.hideGrid()
                    }
                } else if (!suggestionsView.isExpanded()) {
                    suggestionsView.showGrid()
                }
            }

            override fun onVideoFinished(video: PlayerVideo) {
                super.onVideoFinished(video)
                // Removing any pending reset first means several finish events leave one reset,
                // timed 2000 ms from the latest event.
                handler.removeCallbacks(resetRunnable)
                handler.postDelayed(resetRunnable, 2000)
            }

            override fun onPlayerError(video: PlayerVideo, error: Throwable) {
                super.onPlayerError(video, error)
                // The last argument is true only while the playback controls held focus when the
                // error arrived.
                errorView.showError(AppError.fromThrowable(error), true, state == PLAYING_VIDEO)
                suggestionsView.showGrid()
                // The layout follows the current focus: the grid stays expanded if the user is in
                // the suggestions, otherwise it collapses.
                if (state == VIDEO_SUGGESTIONS) {
                    moveLayoutUp()
                } else {
                    resetLayout()
                }
            }
        })
    }

    internal fun resetLayout() {
        suggestionsView.collapse()
        errorView.errorLayout.animate().translationY(0f)
    }

    internal fun moveLayoutUp() {
        // Negated so the error layout moves up by the dimension's pixel offset; resetLayout
        // animates it back to 0.
        val translationPixels = -errorView.errorLayout.getViewDimensionPixelOffset(DimenRes2.video_recommendations_translation).toFloat()
        errorView.errorLayout.animate().translationY(translationPixels)
        suggestionsView.expand()
    }

    /**
     * Returns whether the back press was consumed. PLAYING_VIDEO passes on dismissControls'
     * result; VIDEO_SUGGESTIONS always consumes it and hands focus to the error layout if visible,
     * else to the controls; ERROR returns false so the caller handles back.
     */
    fun onBackPressed(): Boolean {
        return when (state) {
            PLAYING_VIDEO -> videoView.dismissControls()
            VIDEO_SUGGESTIONS -> {
                suggestionsView.selectFirstItem()
                if (errorView.isErrorLayoutVisible) {
                    errorView.requestErrorFocus()
                } else {
                    videoView.focusControls()
                    videoView.hideControls()
                }
                true
            }
            else -> false
        }
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        when (state) {
            PLAYING_VIDEO -> {
                // The controls get the first chance at every key; only an unhandled D-pad up moves
                // focus into the suggestions.
                if (videoView.handleUserKeyEvent(event)) {
                    return true
                } else if (isDpadUp(event)) {
                    suggestionsView.focus(true)
                    return true
                }
            }
            ERROR -> {
                // D-pad up reaches the suggestions only when the grid has items and is shown;
                // otherwise only the select key is reported as consumed, and the other keys fall
                // through.
                return if (isDpadUp(event) && !suggestionsView.isEmpty() && suggestionsView.isGridShown()) {
                    suggestionsView.focus(true)
                    true
                } else {
                    isSelectKey(event)
                }
            }
            VIDEO_SUGGESTIONS -> {
                // The grid consumes its own navigation first; a menu key it does not handle leaves
                // the suggestions and restores the layout.
                if (suggestionsView.onKeyEvent(event, true, false, true, true)) {
                    return true
                } else if (isMenuKey(event)) {
                    resetLayout()
                    if (errorView.isErrorLayoutVisible) {
                        errorView.requestErrorFocus()
                    } else {
                        videoView.showControls()
                        videoView.focusTimeBar()
                    }
                    return true
                }
            }
        }
        // Reached by any key not consumed in PLAYING_VIDEO or VIDEO_SUGGESTIONS.
        return false
    }

    companion object PlaybackViewModelFactory {
        // Which part of the screen currently holds the focus
        private const val PLAYING_VIDEO = 0
        private const val ERROR = 1
        private const val VIDEO_SUGGESTIONS = 2
    }
}
