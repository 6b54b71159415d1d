/*
 * Defines the callbacks a player emits about playback, loading, buffering, seeking, bitrate,
 * errors, downloads, fullscreen, picture-in-picture and UI visibility. Every video-specific event
 * carries the PlayerVideo it concerns, so one listener can follow several videos. An implementer
 * must override every method, and PlayerEventAdapter supplies empty defaults for that purpose.
 * Listeners are attached with PlayerUiListener.addPlayerListener and detached with
 * removePlayerListener.
 */
package de.dradefen.digitaleprodukte.player.api

import com.google.android.exoplayer2.offline.DownloadRequest

interface PlayerListener {

    fun onPlayerAdded()
    fun onVideoPlay(video: PlayerVideo, isAutoplay: Boolean)
    fun onVideoPaused(video: PlayerVideo)
    fun onVideoPositionChanged(video: PlayerVideo, position: Long)
    fun onVideoLoading(video: PlayerVideo, isLoading: Boolean, isInitial: Boolean)
    fun onVideoSeek(video: PlayerVideo)
    fun onVideoBitrateChanged(video: PlayerVideo, bitrate: Int, isAuto: Boolean)
    fun onVideoFinished(video: PlayerVideo)
    fun onVideoStopped(video: PlayerVideo)
    /**
     * From here on, several events concern the player or its UI rather than a single video and
     * take no PlayerVideo.
     */
    fun onPlayerFullscreenChanged(isFullscreen: Boolean)
    fun onPlayerError(video: PlayerVideo, error: Throwable)
    fun onPlayerRemoved()
    fun onPipChanged(isPip: Boolean)
    /**
     * Reports the video download request and the subtitle download request (null without
     * subtitles), alongside the video being downloaded.
     */
    fun onVideoDownload(video: PlayerVideo, currentProgress: DownloadRequest, supportedProgress: DownloadRequest?)
    fun onVideoDownloadPause(video: PlayerVideo)
    fun onVideoDownloadResume(video: PlayerVideo)
    fun onVideoDownloadCancel(video: PlayerVideo)
    fun onVideoBuffering(video: PlayerVideo, isBuffering: Boolean, isInitial: Boolean)
    fun onVideoFramesDropped(video: PlayerVideo, framesDropped: Int)
    fun onControlsVisibilityChanged(visible: Boolean)
    fun onArtworkVisibilityChanged(visible: Boolean)
    fun onVideoSubtitlesVisibilityChanged(visible: Boolean)

}
