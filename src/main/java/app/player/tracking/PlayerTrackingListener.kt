/*
 * Connects a PlayerView to an EventBroadcaster. attach registers this adapter on the view and
 * remembers the view, each player callback passes its arguments unchanged to the broadcaster, and
 * detach unregisters the adapter. The broadcaster is fixed at construction, so whichever view is
 * attached feeds the same broadcaster. Some callbacks map to differently named broadcaster
 * methods, so the event a tracker sees is named by the broadcaster side.
 */
package app.player.tracking

import de.dradefen.digitaleprodukte.player.PlayerView
import de.dradefen.digitaleprodukte.player.adapter.PlayerEventAdapter
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Each adapter callback forwards to exactly one broadcaster method.
 */
internal class PlayerTrackingListener(
    private val eventBroadcaster: EventBroadcaster
) : PlayerEventAdapter() {

    /**
     * The view currently listened to, or null when detached; detach uses it to unregister.
     */
    private var playerView: PlayerView? = null

    /**
     * Does nothing to any view when not attached, and leaves playerView null either way.
     */
    fun detach() {
        playerView?.removeListener(this)
        playerView = null
    }

    /**
     * A previously attached view is not unregistered here, so call detach before attaching to
     * another view or the old view keeps calling this listener.
     */
    fun attach(listeningPlayer: PlayerView) {
        listeningPlayer.addListener(this)
        playerView = listeningPlayer
    }

    override fun onPlayerError(video: PlayerVideo, throwable: Throwable) {
        eventBroadcaster.notifyError(video, throwable)
    }

    override fun onVideoBitrateChanged(
        video: PlayerVideo,
        bitrate: Int,
        isTrickplay: Boolean
    ) {
        eventBroadcaster.notifyBitrateChanged(video, bitrate, isTrickplay)
    }

    override fun onVideoBuffering(video: PlayerVideo, isBuffering: Boolean, isPlaying: Boolean) {
        eventBroadcaster.notifyBuffering(video, isBuffering, isPlaying)
    }

    override fun onVideoFinished(video: PlayerVideo) {
        eventBroadcaster.notifyFinished(video)
    }

    override fun onVideoFramesDropped(video: PlayerVideo, roundedDrops: Int) {
        eventBroadcaster.notifyFramesDropped(video, roundedDrops)
    }

    /**
     * The loading callback is reported as a seek start, with both flags passed in their given
     * order.
     */
    override fun onVideoLoading(video: PlayerVideo, isLoading: Boolean, hasAudioFocus: Boolean) {
        eventBroadcaster.notifySeekStarted(video, isLoading, hasAudioFocus)
    }

    override fun onVideoPaused(video: PlayerVideo) {
        eventBroadcaster.notifyPaused(video)
    }

    /**
     * onVideoPlay maps to notifyPlaying, and onVideoSeek below maps to notifySeeked.
     */
    override fun onVideoPlay(video: PlayerVideo, isPlaying: Boolean) {
        eventBroadcaster.notifyPlaying(video, isPlaying)
    }

    override fun onVideoPositionChanged(video: PlayerVideo, videoPosition: Long) {
        eventBroadcaster.notifyPositionChanged(video, videoPosition)
    }

    override fun onVideoSeek(video: PlayerVideo) {
        eventBroadcaster.notifySeeked(video)
    }

    override fun onVideoStopped(video: PlayerVideo) {
        eventBroadcaster.notifyStopped(video)
    }

    override fun onVideoSubtitlesVisibilityChanged(isVisible: Boolean) {
        eventBroadcaster.notifySubtitlesVisibilityChanged(isVisible)
    }
}
