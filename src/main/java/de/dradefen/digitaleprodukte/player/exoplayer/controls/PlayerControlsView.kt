/*
 * Connects the player's control layout to a PlayerView and passes UI events on to several targets:
 * the list of PlayerListeners, the single Callback, and the PlayerQualityCallback and
 * DownloadListener set through setters. Views are looked up once from the given ViewGroup. Three
 * of them must exist, and the rest are optional and skipped through safe calls when missing.
 * DownloadButtonController, SettingsController and TimeBarController are built with this object as
 * their callback, and their events are forwarded from here, some only after setCurrentVideo has
 * supplied a video. On a television UI mode the controller does not auto-show, auto-hide or hide
 * on touch.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.app.UiModeManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.SimpleExoPlayer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import de.dradefen.digitaleprodukte.player.ViewIds
import de.dradefen.digitaleprodukte.player.api.Callback
import de.dradefen.digitaleprodukte.player.api.PlayerListener
import de.dradefen.digitaleprodukte.player.api.PlayerUiListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Builds its three sub-controllers with itself as their callback and implements the
 * PlayerUiListener interface that callers drive.
 */
internal class PlayerControlsView(viewGroup: ViewGroup) :
    DownloadButtonController.DownloadButtonCallback,
    SettingsController.SettingsListener,
    TimeBarController.HideListener,
    PlayerUiListener {
  /**
   * Nullable views may be absent from the layout, and every use of them goes through a safe call.
   */
  private val backButton: View? = viewGroup.findViewById(ViewIds.exo_back)
  /**
   * findViewById returns null for a missing id, so a layout without this view, the PlayerView or
   * the artwork view throws here during construction.
   */
  private val loadingIndicator: ProgressBar = viewGroup.findViewById<ProgressBar>(ViewIds.exo_progress_bar)!!
  private val playerView: PlayerView = viewGroup.findViewById<PlayerView>(ViewIds.exoPlayerView)!!
  private val artworkView: ImageView = viewGroup.findViewById<ImageView>(ViewIds.exo_image)!!
  private val playButton: View? = viewGroup.findViewById(ViewIds.exo_frame_play)
  private val fullscreenButton: View? = viewGroup.findViewById(ViewIds.exo_fullscreen)
  private val minimizeButton: View? = viewGroup.findViewById(ViewIds.exo_minimize)
  private val captionsButton: View? = viewGroup.findViewById(ViewIds.exo_cc)
  private val pipButton: View? = viewGroup.findViewById(ViewIds.exo_pip)
  private val pipOverlay: View? = viewGroup.findViewById(ViewIds.exo_pip_overlay)
  /**
   * Public so callers can reach the download button controller directly; setTracks also feeds it
   * the track list.
   */
  val trackController = DownloadButtonController(viewGroup, this)
  private val settingsController = SettingsController(viewGroup, this)
  private val timeBarController = TimeBarController(viewGroup, this)
  /**
   * Receives every notify call in registration order; reset empties it but keeps the Callback,
   * playback listener and download listener.
   */
  private val listeners = mutableListOf<PlayerListener>()
  private var controlsListener: Callback? = null
  /**
   * Mirrors the subtitle view's visibility; setupSubtitleButton sets it to false again during
   * init.
   */
  private var subtitlesVisible: Boolean = false
  private var playbackListener: PlayerQualityCallback? = null
  /**
   * True only when the UiModeManager reports television mode; a missing service yields false.
   */
  private val tvMode: Boolean = ContextCompat.getSystemService(
      viewGroup.context,
      UiModeManager::class.java
  )
      ?.run {
        currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
      } ?: false

  /**
   * Stays null until setCurrentVideo; scrub-stop and download pause, cancel and resume events are
   * dropped while it is null.
   */
  private var currentVideo: PlayerVideo? = null
  private var visibilityListener: DownloadListener? = null

  init {
    setupFullscreenButtons()
    setupPipButtons()
    setupSubtitleButton()
    // A 3000 ms auto-hide, the same value that setControllerAutoHide(true) restores.
    playerView.controllerShowTimeoutMs = 3000
    // Each show or hide of the PlayerView's controller reaches every listener as a Boolean.
    playerView.setControllerVisibilityListener { visibility ->
      listeners.forEach { listener ->
        listener.onControlsVisibilityChanged(visibility == View.VISIBLE)
      }
    }

    // The back button calls only the single Callback, not the listener list.
    backButton?.setOnClickListener {
      controlsListener?.call()
    }


    // Runs after the 3000 ms default above, so on a TV the timeout of 0 wins and the controller
    // stays visible until it is hidden explicitly.
    if (tvMode) {
      playerView.controllerAutoShow = false
      playerView.controllerShowTimeoutMs = 0
      playerView.controllerHideOnTouch = false
    }
  }

  /**
   * Ends in the non-fullscreen state, with the fullscreen button shown and minimize hidden. A
   * click swaps the two buttons only if the clicked one is visible, but it notifies listeners
   * either way. setFullscreen and onSettingsDismissed depend on this when they click a button that
   * is hidden.
   */
  private fun setupFullscreenButtons() {
    minimizeButton?.isVisible = false
    fullscreenButton?.isVisible = false
    minimizeButton?.setOnClickListener {
      if (minimizeButton?.visibility == View.VISIBLE) {
        minimizeButton?.visibility = View.GONE
        fullscreenButton?.isVisible = true
      }
      listeners.forEach { listener ->
        listener.onPlayerFullscreenChanged(false)
      }
    }
    fullscreenButton?.setOnClickListener {
      if (fullscreenButton?.visibility == View.VISIBLE) {
        minimizeButton?.isVisible = true
        fullscreenButton?.visibility = View.GONE
      }
      listeners.forEach { listener ->
        listener.onPlayerFullscreenChanged(true)
      }
    }
    minimizeButton?.isVisible = false
    fullscreenButton?.isVisible = true
  }

  /**
   * The overlay shown in picture-in-picture is the way back out: tapping it disables PiP.
   */
  private fun setupPipButtons() {
    pipOverlay?.setOnClickListener {
      setPipEnabled(false)
    }
    pipButton?.setOnClickListener {
      setPipEnabled(true)
    }
  }

  /**
   * Runs in init before any listener can be registered, so the initial false only reaches the
   * views.
   */
  private fun setupSubtitleButton() {
    setSubtitlesVisible(false)
    captionsButton?.setOnClickListener {
      setSubtitlesVisible(!subtitlesVisible)
    }
  }

  override fun onDialogShown() {
    playbackListener?.onPlay()
  }

  override fun isControllerVisible(): Boolean {
    return playerView.isControllerVisible
  }

  /**
   * Reports the subtitle toggle state kept by setSubtitlesVisible.
   */
  override fun isSubtitlesVisible(): Boolean {
    return subtitlesVisible
  }

  override fun setBackButtonVisible(visible: Boolean) {
    backButton?.isVisible = visible
  }

  override fun reset() {
    listeners.clear()
  }

  /**
   * The time bar key increment is shared with setFastForwardIncrementMs; whichever runs last sets
   * it.
   */
  override fun setRewindIncrementMs(incrementMs: Int) {
    playerView.setRewindIncrementMs(incrementMs)
    timeBarController.setKeyIncrement(incrementMs.toLong())
  }

  /**
   * Example: enabled=true with fullscreen=true shows minimize and hides fullscreen; enabled=false
   * hides both whatever fullscreen is.
   */
  override fun setFullscreenEnabled(enabled: Boolean, fullscreen: Boolean) {
    fullscreenButton?.isVisible = enabled && !fullscreen
    minimizeButton?.isVisible = enabled && fullscreen
  }

  /**
   * With useController false the PlayerView does not show its controller at all.
   */
  override fun setControllerEnabled(enabled: Boolean) {
    playerView.useController = enabled
  }

  override fun setControllerVisible(visible: Boolean) {
    if (visible) {
      playerView.showController()
    } else {
      playerView.hideController()
    }
    // Listeners get the requested value directly, in addition to whatever the PlayerView's
    // visibility listener reports.
    listeners.forEach {
      it.onControlsVisibilityChanged(visible)
    }
  }

  override fun setFastForwardIncrementMs(incrementMs: Int) {
    playerView.setFastForwardIncrementMs(incrementMs)
    timeBarController.setKeyIncrement(incrementMs.toLong())
  }

  fun setCaptionsVisible(visible: Boolean) {
    captionsButton?.isVisible = visible
  }

  /**
   * 0 turns off the PlayerView's auto-hide, the same value used in TV mode.
   */
  override fun setControllerAutoHide(autoHide: Boolean) {
    playerView.controllerShowTimeoutMs = if (autoHide) 3000 else 0
  }

  override fun setProgressColor(color: Int) {
    timeBarController.setProgressColor(color)
  }


  /**
   * The same format list drives both the quality settings button and the download button.
   */
  internal fun setTracks(tracks: List<Format>) {
    settingsController.setTracks(tracks)
    trackController.setItems(tracks)
  }


  /**
   * SRC_IN keeps the background's shape and replaces its colour; nothing happens if the button or
   * its background is missing.
   */
  override fun setPlayButtonColor(color: Int) {
    playButton?.background?.setColorFilter(
        color,
        PorterDuff.Mode.SRC_IN
    )
  }

  /**
   * Listeners hear that the artwork is visible as soon as the Glide request starts, not when the
   * image has loaded.
   */
  override fun showArtwork(url: String) {
    artworkView.visibility = View.VISIBLE
    Glide.with(artworkView)
        .load(url)
        .centerCrop()
        .into(artworkView)
    listeners.forEach {
      it.onArtworkVisibilityChanged(true)
    }
  }

  fun hideArtwork() {
    artworkView.visibility = View.GONE
    listeners.forEach {
      it.onArtworkVisibilityChanged(false)
    }
  }

  /**
   * True only while buffering, because setBufferingState switches between VISIBLE and INVISIBLE.
   */
  internal val isLoadingVisible: Boolean
    get() = loadingIndicator.visibility == View.VISIBLE

  override fun addPlayerListener(listener: PlayerListener) {
    listeners.add(listener)
  }

  override fun removePlayerListener(listener: PlayerListener) {
    listeners.remove(listener)
  }

  /**
   * Holds one Callback for the back button; a new one replaces the previous one and null removes
   * it.
   */
  override fun addCallback(callback: Callback?) {
    controlsListener = callback
  }

  /**
   * Sends the fullscreen state to listeners again when the player is fullscreen and does nothing
   * otherwise.
   */
  fun refreshFullscreen() {
    onSettingsDismissed()
  }

  override fun setDownloadAvailable(available: Boolean) {
    trackController.setAvailable(available)
  }

  internal fun dispatchVideoDownload(
    video: PlayerVideo,
    audioTrack: DownloadRequest,
    videoTrack: DownloadRequest?,
  ) {
    listeners.forEach { it.onVideoDownload(video, audioTrack, videoTrack) }
  }

  internal fun notifyVideoStopped(video: PlayerVideo) {
    listeners.forEach { it.onVideoStopped(video) }
  }

  internal fun notifyVideoPlay(video: PlayerVideo, overrideVideoQuality: Boolean) {
    listeners.forEach { it.onVideoPlay(video, overrideVideoQuality) }
  }

  internal fun notifyVideoPaused(video: PlayerVideo) {
    listeners.forEach { it.onVideoPaused(video) }
  }

  internal fun notifyVideoLoading(
    video: PlayerVideo,
    videoLoaded: Boolean,
    foreground: Boolean,
  ) {
    listeners.forEach { it.onVideoLoading(video, videoLoaded, foreground) }
  }

  internal fun notifyVideoFinished(video: PlayerVideo) {
    listeners.forEach { it.onVideoFinished(video) }
  }

  internal fun notifyVideoPositionChanged(video: PlayerVideo, position: Long) {
    listeners.forEach { it.onVideoPositionChanged(video, position) }
  }

  internal fun notifyVideoFramesDropped(video: PlayerVideo, droppedFrames: Int) {
    listeners.forEach { it.onVideoFramesDropped(video, droppedFrames) }
  }

  internal fun notifyVideoBitrateChanged(video: PlayerVideo, bitrateChanged: Int, forcedRequest: Boolean) {
    listeners.forEach { it.onVideoBitrateChanged(video, bitrateChanged, forcedRequest) }
  }

  fun setSettingsSelection(index: Int) {
    settingsController.setSelectedIndex(index)
  }

  /**
   * Quality choices from the settings dialog go only to the playback listener, as a height.
   */
  override fun onSettingsItemSelected(height: Int) {
    playbackListener?.onQualitySelected(height)
  }

  /**
   * A visible minimize button means the player is fullscreen. Clicking the hidden fullscreen
   * button skips the button swap and only notifies listeners with true again.
   */
  override fun onSettingsDismissed() {
    if (minimizeButton?.visibility == View.VISIBLE) {
      fullscreenButton?.performClick()
    }
  }

  /**
   * Unwraps at most two levels. An HttpDataSourceException cause with its own cause reports that inner cause. Any
   * other cause is reported as is. With no cause, the error itself is reported.
   */
  internal fun notifyPlayerError(
    currentVideo: PlayerVideo,
    error: ExoPlaybackException,
  ) {
    listeners.forEach {
      val errorCause = error.cause
      if (errorCause != null) {
        // Report the underlying cause of a wrapped data source error
        if (errorCause is HttpDataSource.HttpDataSourceException && errorCause.cause != null) {
          it.onPlayerError(currentVideo, errorCause.cause!!)
        } else {
          it.onPlayerError(currentVideo, errorCause)
        }
      } else {
        it.onPlayerError(currentVideo, error)
      }
    }
  }


  /**
   * Enabling hides the controller before listeners are told and shows the overlay afterwards.
   * Disabling hides the overlay before listeners are told.
   */
  internal fun setPipEnabled(enabled: Boolean) {
    if (enabled) {
      playerView.hideController()
      listeners.forEach {
        it.onPipChanged(true)
      }
      pipOverlay?.isGone = false
    } else {
      pipOverlay?.isGone = true
      listeners.forEach {
        it.onPipChanged(false)
      }
    }
  }

  /**
   * Updates the subtitle view, the stored flag and the caption button's selected state, then tells
   * the playback listener before the PlayerListeners.
   */
  override fun setSubtitlesVisible(visible: Boolean) {
    playerView.subtitleView?.isVisible = visible
    subtitlesVisible = visible
    captionsButton?.isSelected = visible
    playbackListener?.onSubtitlesVisibilityChanged(visible)
    listeners.forEach {
      it.onVideoSubtitlesVisibilityChanged(visible)
    }
  }

  /**
   * INVISIBLE keeps the indicator's layout space. The visibility always changes, but listeners
   * hear of buffering only when a video is given.
   */
  fun setBufferingState(
    currentVideo: PlayerVideo?,
    isBuffering: Boolean,
    autoplay: Boolean,
  ) {
    if (isBuffering) {
      loadingIndicator.visibility = View.VISIBLE
    } else {
      loadingIndicator.visibility = View.INVISIBLE
    }
    if (currentVideo != null) {
      listeners.forEach {
        it.onVideoBuffering(currentVideo, isBuffering, autoplay)
      }
    }
  }

  fun setPlayer(player: SimpleExoPlayer) {
    playerView.setPlayer(player)
  }

  /**
   * Called from TimeBarController after its onScrubStop callback; nothing happens until setCurrentVideo has
   * been called.
   */
  override fun onScrubStopped() {
    if (currentVideo != null) {
      // The !! is needed because currentVideo is a mutable property and cannot be smart-cast
      // inside the lambda.
      listeners.forEach { listener ->
        listener.onVideoSeek(currentVideo!!)
      }
      playbackListener?.onSeekFinished()
    }
  }

  override fun onDownloadPauseRequested() {
    visibilityListener?.onDownloadStarted()
    if (currentVideo != null) {
      listeners.forEach { listener ->
        listener.onVideoDownloadPause(currentVideo!!)
      }
    }
  }

  override fun onDownloadCancelRequested() {
    visibilityListener?.onDownloadCancelled()
    if (currentVideo != null) {
      listeners.forEach { listener ->
        listener.onVideoDownloadCancel(currentVideo!!)
      }
    }
  }

  override fun onDownloadResumeRequested() {
    visibilityListener?.onDialogDismissed()
    if (currentVideo != null) {
      listeners.forEach { listener ->
        listener.onVideoDownloadResume(currentVideo!!)
      }
    }
  }

  /**
   * The download quality choice and the dialog dismissal go only to the DownloadListener, not to
   * the listener list.
   */
  override fun onItemSelected(height: Int) {
    visibilityListener?.onItemSelected(height)
  }

  override fun onDialogDismissed() {
    visibilityListener?.onDialogDismissed()
  }

  /**
   * Works through the button click handlers, so listeners are notified even when the requested
   * state is already shown.
   */
  override fun setFullscreen(fullscreen: Boolean) {
    if (fullscreen) {
      fullscreenButton?.callOnClick()
    } else {
      minimizeButton?.callOnClick()
    }
  }

  /**
   * Required before scrub-stop and download pause, cancel or resume events reach listeners.
   */
  fun setCurrentVideo(video: PlayerVideo) {
    currentVideo = video
  }

  fun setVisibilityListener(visibilityListener: DownloadListener) {
    this.visibilityListener = visibilityListener
  }
  fun setTrackControlsEnabled(trackEnabled: Boolean) {
    trackController.setMultipleItemsEnabled(trackEnabled)
  }

  fun setPlaybackListener(playbackListener: PlayerQualityCallback) {
    this.playbackListener = playbackListener
  }

  /**
   * Forwards to the time bar; while the user scrubs, updates with autoplay false are ignored
   * there.
   */
  internal fun setPosition(
    playPosition: Long,
    autoplay: Boolean,
    playImmediately: Boolean,
  ) {
    timeBarController.updateTimeText(playPosition, autoplay, playImmediately)
  }

  fun setDuration(duration: Long) {
    timeBarController.setDuration(duration)
  }

  /**
   * true shows the live label and hides the duration and position texts; false does the reverse.
   */
  fun setLiveMode2(liveIndicator: Boolean) {
    timeBarController.setLiveMode(liveIndicator)
  }
}
