/*
 * Gives every PlayerListener callback an empty body, so a subclass overrides only the events it
 * needs and ignores the rest. Because the class is abstract, it must be subclassed rather than
 * created directly. It also adds an open onMetadataChanged hook that is not part of
 * PlayerListener. That hook can only be reached through a PlayerEventAdapter reference, not
 * through a plain PlayerListener.
 */
package de.dradefen.digitaleprodukte.player.adapter

import com.google.android.exoplayer2.offline.DownloadRequest
import de.dradefen.digitaleprodukte.player.api.PlayerListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

abstract class PlayerEventAdapter : PlayerListener {
    override fun onVideoPlay(video: PlayerVideo, isAutoplay: Boolean) {}
    override fun onVideoPaused(video: PlayerVideo) {}
    override fun onVideoPositionChanged(video: PlayerVideo, position: Long) {}
    override fun onVideoLoading(video: PlayerVideo, isLoading: Boolean, isInitial: Boolean) {}
    override fun onVideoSeek(video: PlayerVideo) {}
    override fun onVideoBitrateChanged(video: PlayerVideo, bitrate: Int, isAuto: Boolean) {}
    override fun onVideoFinished(video: PlayerVideo) {}
    override fun onVideoStopped(video: PlayerVideo) {}
    override fun onPlayerFullscreenChanged(isFullscreen: Boolean) {}
    override fun onPlayerError(video: PlayerVideo, error: Throwable) {}
    override fun onPlayerAdded() {}
    override fun onPlayerRemoved() {}
    override fun onPipChanged(isPip: Boolean) {}
    /**
     * Both download requests are ignored here, and supportedProgress may be null, so an override
     * must handle the null case before using it.
     */
    override fun onVideoDownload(video: PlayerVideo, currentProgress: DownloadRequest, supportedProgress: DownloadRequest?) {}
    override fun onVideoDownloadPause(video: PlayerVideo) {}
    override fun onVideoDownloadResume(video: PlayerVideo) {}
    override fun onVideoDownloadCancel(video: PlayerVideo) {}
    override fun onVideoBuffering(video: PlayerVideo, isBuffering: Boolean, isInitial: Boolean) {}
    override fun onVideoFramesDropped(video: PlayerVideo, framesDropped: Int) {}
    override fun onControlsVisibilityChanged(visible: Boolean) {}
    override fun onArtworkVisibilityChanged(visible: Boolean) {}
    override fun onVideoSubtitlesVisibilityChanged(visible: Boolean) {}
    open fun onMetadataChanged(metadata: Map<String, Any>) {}
}
