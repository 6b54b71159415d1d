package app.player.tracking

import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Keeps a state code from the last callback: 0 playing, 1 paused, 2 stopped, 3 finished,
 * 4 buffering, 5 error, 6 paused seek.
 *
 * EventBroadcaster calls these in registration order. onAppForeground and onAppBackground take no
 * video because they come from TrackingCallback onStart and onStop.
 */
abstract class PlayerEventListener {
    private var sessions: LinkedHashMap<String, PlayerVideo> = LinkedHashMap<String, PlayerVideo>()

    // Last state set by the callbacks below; -1 until the first event.
    private var state: Int = -1

    fun getState(): Int {
        return state
    }

    fun getSession(id: String): PlayerVideo? {
        return sessions.get(id)
    }

    fun getSessionCount(): Int {
        return sessions.size
    }

    open fun onStopped(video: PlayerVideo?) {
        // A video's session is added only in onPlaying, keyed by contentId; loading or
        // preparing the same contentId removes it. A null video throws here.
        sessions.remove(video!!.contentId)
        state = 2
    }

    open fun onFinished(video: PlayerVideo?) {
        sessions.remove(video!!.contentId)
        state = 3
    }

    open fun onPaused(video: PlayerVideo?) {
        state = 1
    }

    open fun onPositionChanged(video: PlayerVideo?, position: Long) {
    }

    open fun onBuffering(video: PlayerVideo?, buffering: Boolean, seek: Boolean) {
        state = 4
    }

    open fun onError(video: PlayerVideo?, error: Throwable?) {
        state = 5
    }

    open fun onSeekStarted(video: PlayerVideo?, paused: Boolean, seek: Boolean) {
        // State 6 is set only during a paused seek and only from state 2 or the initial -1.
        if (paused && (state == 2 || state == -1)) {
            state = 6
        }
    }

    open fun onSeeked(video: PlayerVideo?) {
    }

    open fun onPlaying(video: PlayerVideo?, fullscreen: Boolean) {
        sessions.put(video!!.contentId, video)
        state = 0
    }

    open fun onSubtitlesVisibilityChanged(visible: Boolean) {
    }

    open fun onFramesDropped(video: PlayerVideo?, droppedFrames: Int) {
    }

    open fun onBitrateChanged(video: PlayerVideo?, bitrate: Int, trickplay: Boolean) {
    }

    open fun onAppForeground() {
    }

    open fun onAppBackground() {
    }
}
