package app.player.tracking

import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * EventBroadcaster calls these in registration order. onPlay and onPause take no video because
 * they come from TrackingCallback onStart and onStop. onStop here is a separate event.
 */
interface PlayerEventListener {
    fun onPlay()
    fun onPause()
    fun onSeekStarted(playerVideo: PlayerVideo, isForward: Boolean, isUserInitiated: Boolean)
    fun onMediaLoaded(playerVideo: PlayerVideo)
    fun onQualityChanged(playerVideo: PlayerVideo, qualityIndex: Int)
    fun onMuteChanged(muted: Boolean)
    fun onStop(playerVideo: PlayerVideo)
    fun onBuffering(playerVideo: PlayerVideo, isBuffering: Boolean, isInitial: Boolean)
    fun onSegmentChanged(playerVideo: PlayerVideo, segmentIndex: Int, isLastSegment: Boolean)
    fun onResumed(playerVideo: PlayerVideo)
    fun onPrepared(playerVideo: PlayerVideo)
    fun onFullscreenChanged(playerVideo: PlayerVideo, fullscreen: Boolean)
    fun onPositionChanged(playerVideo: PlayerVideo, positionMs: Long)
    fun onError(playerVideo: PlayerVideo, error: Throwable)
}
