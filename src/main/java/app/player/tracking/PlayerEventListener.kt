package app.player.tracking

import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Keeps a state code from the last callback: 0 fullscreen change, 1 resumed, 2 media loaded, 3
 * prepared, 4 buffering, 5 error, 6 paused seek.
 *
 * EventBroadcaster calls these in registration order. onPlay and onPause take no video because
 * they come from TrackingCallback onStart and onStop. onStop here is a separate event.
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

    open fun onMediaLoaded(video: PlayerVideo?) {
        // A video's session is added only in onFullscreenChanged, keyed by contentId; loading or
        // preparing the same contentId removes it. A null video throws here.
        sessions.remove(video!!.contentId)
        state = 2
    }

    open fun onPrepared(video: PlayerVideo?) {
        sessions.remove(video!!.contentId)
        state = 3
    }

    open fun onResumed(video: PlayerVideo?) {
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

    open fun onStop(video: PlayerVideo?) {
    }

    open fun onFullscreenChanged(video: PlayerVideo?, fullscreen: Boolean) {
        sessions.put(video!!.contentId, video)
        state = 0
    }

    open fun onMuteChanged(muted: Boolean) {
    }

    open fun onQualityChanged(video: PlayerVideo?, quality: Int) {
    }

    open fun onSegmentChanged(video: PlayerVideo?, segment: Int, extra: Boolean) {
    }

    open fun onPlay() {
    }

    open fun onPause() {
    }
}
