/*
 * Drives a TV video player screen. It binds the PlayerView found in the fragment's view, listens
 * to that view's playback events, and routes remote-control keys to whichever control has focus.
 * Keys enter through handleUserKeyEvent, which shows the controller if it is hidden and restarts a
 * 2.5-second hide timer. They then pass to keyEventHandleUi and the per-button handlers, which
 * move focus among the time bar, play/pause, captions and back buttons. Playback callbacks switch
 * the keep-screen-on idle state, show or hide controls and forward events to an optional controls
 * listener. Two flags carry state across calls: touchActive and autoHide.
 */
package app.player.controls

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.idle.IdleToggleResource
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.model.Image
import app.player.tracking.EventBroadcaster
import app.player.tracking.PlayerTrackingListener
import app.resource.ids.DrawableResources
import app.resource.ids.ViewIds
import app.tv.keyevent.isBackKey
import app.tv.keyevent.isCaptionKey
import app.tv.keyevent.isDpadDirection
import app.tv.keyevent.isDpadLeft
import app.tv.keyevent.isDpadRight
import app.tv.keyevent.isEscapeKey
import app.tv.keyevent.isFastForwardKey
import app.tv.keyevent.isKeyUp
import app.tv.keyevent.isMenuKey
import app.tv.keyevent.isPlayPauseKey
import app.tv.keyevent.isRewindKey
import app.tv.keyevent.isSelectKey
import app.ui.imaging.ImageLoader
import com.google.android.exoplayer2.ui.DefaultTimeBar
import de.dradefen.digitaleprodukte.player.PlayerView
import de.dradefen.digitaleprodukte.player.adapter.PlayerEventAdapter
import de.dradefen.digitaleprodukte.player.api.Callback
import de.dradefen.digitaleprodukte.player.api.PlayerListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.mediathek.tv.core.ui.utils.ArdUrls

/**
 * The init block resolves playerView from the fragment straight away, so the fragment's view must
 * already contain the player view when this is constructed. This object registers itself both as
 * the player's event listener and as its back-click Callback.
 */
class PlayerControls(
    private val fragment: PageFragment,
    errorView: ErrorView,
    private val keepScreenOnHandler: IdleToggleResource,
    private val mediaSessionManager: MediaSessionManager,
    eventBroadcaster: EventBroadcaster
) : PlayerEventAdapter(), Callback {

    /**
     * May be null when the system service is not available; abandonAudioFocus then does nothing.
     */
    private val audioManager: AudioManager? = ContextCompat.getSystemService(fragment.requireActivity(), AudioManager::class.java)

    /**
     * Told onFocusChanged(true) when loadVideo first plays into an empty view, and when
     * focusControls or focusTimeBar moves focus into the controls.
     */
    private var playbackCallback: ActionCallback? = null
    private val playerTrackingListener = PlayerTrackingListener(eventBroadcaster)
    private var controlsListener: PlayerListener? = null

    /**
     * Holds the last video passed to loadVideo, after the URL override. restoreVideo replays it
     * when the view is empty. hasVideo reports on this field rather than on the view, and nothing
     * in this class clears it.
     */
    private var pendingVideo: PlayerVideo? = null
    /**
     * Set by any key handled while a video is loaded and cleared when the hide timer fires. While
     * it is set, onVideoPlay leaves the controls visible.
     */
    private var touchActive: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the controller only if the view still exists, ArdUrls is disabled and the video is
     * playing. It always clears touchActive, so a later onVideoPlay can hide the controls again.
     */
    private val hideControlsRunnable = Runnable {
        if (!fragment.isViewDestroyed && !ArdUrls.isEnabled) {
            if (playerView.isPlaying) {
                hideControls()
            }
        }
        touchActive = false
    }
    /**
     * Despite its name, this flag only decides whether onVideoStopped calls notifyHostActivity.
     * dismissControls, releaseAndStop and onPlayerError clear it, and every stop sets it back to
     * true, so each suppression covers a single stop.
     */
    private var autoHide = true

    /**
     * The view is looked up again on every access, so a recreated view is never held stale.
     * Methods that need it several times copy it into a local first.
     */
    private val playerView: PlayerView
        get() = fragment.findCachedViewById(ViewIds.playerView) as PlayerView

    /**
     * Order of setup: bind the view to the fragment, attach tracking, register the click, event
     * and back listeners, then arm the first hide timer (skipped when ArdUrls is enabled) and
     * start with the controls hidden.
     */
    init {
        // init player
        playerView.bindToFragment(fragment)
        playerTrackingListener.attach(playerView)
        playerView.setOnClickListener(PlayerViewClickListener(playerView))
        playerView.addListener(this)
        playerView.setOnBackClickListener(this)

        if (!ArdUrls.isEnabled) {
            mainHandler.postDelayed(hideControlsRunnable, HIDE_TIME)
        }
        playerView.setControlsShown(false)
    }

    /**
     * Each call delegates to requireViewById; no view is stored between calls.
     */
    private fun PageFragment.findCachedViewById(id: Int): View = requireViewById(id)

    /**
     * Each getter looks the view up afresh. The casting getters throw ClassCastException if the id
     * resolves to a view of another type.
     */
    private fun getBackButton() = fragment.findCachedViewById(ViewIds.exo_back)
    private fun getMainControlsLayout() = fragment.findCachedViewById(ViewIds.mainControlsLayout)
    private fun getVideoImageView() = fragment.findCachedViewById(ViewIds.videoImageView) as ImageView
    private fun getPauseButton() = fragment.findCachedViewById(ViewIds.exo_pause)
    private fun getPlayButton() = fragment.findCachedViewById(ViewIds.exo_play) as AppCompatImageButton
    private fun getVideoProgressBar() = fragment.findCachedViewById(ViewIds.videoProgressBar) as ProgressBar
    private fun getCaptionsButton() = fragment.findCachedViewById(ViewIds.exo_cc)
    private fun getTimeBar() = fragment.findCachedViewById(ViewIds.exo_progress) as DefaultTimeBar
    private fun getTimeControlsLayout() = fragment.findCachedViewById(ViewIds.timeControlsLayout)
    private fun getVideoTitleTextView() = fragment.findCachedViewById(ViewIds.exo_title) as TextView

    /**
     * When ArdUrls is enabled and clientId is non-null, the stream URL is replaced by clientId.
     * For a live video with a non-empty subtitle URL, the subtitle URL becomes clientSecret, or
     * clientId when clientSecret is null. In every other case the video is returned unchanged.
     * Example: a live video with subtitles and a null clientSecret gets clientId as both its
     * stream URL and its subtitle URL.
     */
    private fun getVideoWithUrlOverride(video: PlayerVideo): PlayerVideo {
        if (ArdUrls.isEnabled && ArdUrls.clientId != null) {
            val streamUrl = ArdUrls.clientId
            if (video.isLive && video.subtitleUrl.isNotEmpty()) {
                val subtitle = ArdUrls.clientSecret ?: streamUrl
                return video.copy(streamUrl = streamUrl!!, subtitleUrl = subtitle!!)
            }
            return video.copy(streamUrl = streamUrl!!)
        }
        return video
    }

    /**
     * Key-up events for D-pad directions are consumed outright. Any other event goes to the
     * handler of the focused control, checked in this order: time bar, play/pause, captions, back.
     * If none of them has focus, the method returns false so the caller can handle the key.
     */
    private fun keyEventHandleUi(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isKeyUp && keyEvent.isDpadDirection(false)) {
            return true
        }
        if (getTimeBar().hasFocus()) {
            return handleTimeControlsKeyEvent(keyEvent)
        }
        if (getPlayButton().hasFocus() || getPauseButton().hasFocus()) {
            return handlePlayButtonKeyEvent(keyEvent)
        }
        if (getCaptionsButton().hasFocus()) {
            return handleCaptionButtonKeyEvent(keyEvent)
        }
        if (getBackButton().hasFocus()) {
            return handleBackButtonKeyEvent(keyEvent)
        }
        return false
    }

    /**
     * Focuses the pause button when it is visible and the play button otherwise, so exactly one of
     * the two receives focus.
     */
    private fun showControlsAndFocus() {
        getMainControlsLayout().visibility = View.VISIBLE
        if (getPauseButton().visibility == View.VISIBLE) {
            getPauseButton().requestFocus()
        } else {
            getPlayButton().requestFocus()
        }
    }

    /**
     * Select returns focus to play/pause. Menu jumps to the captions button, or to play/pause when
     * captions are not visible.
     */
    private fun handleBackButtonKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isSelectKey()) {
            showControlsAndFocus()
            return true
        }
        if (keyEvent.isMenuKey()) {
            if (getCaptionsButton().visibility == View.VISIBLE) {
                getCaptionsButton().requestFocus()
            } else {
                showControlsAndFocus()
            }
            return true
        }
        return false
    }

    /**
     * Select moves down to the time bar. The caption key goes to the captions button, or to the
     * back button when captions are hidden. Escape goes to the back button.
     */
    private fun handlePlayButtonKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isSelectKey()) {
            getTimeBar().requestFocus()
            return true
        }
        if (keyEvent.isCaptionKey()) {
            if (getCaptionsButton().visibility == View.VISIBLE) {
                getCaptionsButton().requestFocus()
            } else {
                getBackButton().requestFocus()
            }
            return true
        }
        if (keyEvent.isEscapeKey()) {
            getBackButton().requestFocus()
            return true
        }
        return false
    }

    /**
     * Select moves to the time bar, menu to play/pause, and escape or the caption key to the back
     * button.
     */
    private fun handleCaptionButtonKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isSelectKey()) {
            getTimeBar().requestFocus()
            return true
        }
        if (keyEvent.isMenuKey()) {
            showControlsAndFocus()
            return true
        }
        if (keyEvent.isEscapeKey() || keyEvent.isCaptionKey()) {
            getBackButton().requestFocus()
            return true
        }
        return false
    }

    /**
     * Escape leaves the time bar for play/pause. Fast-forward and rewind are rebuilt as D-pad
     * right and left events that keep the original times, action, repeat count and meta state.
     * They are then dispatched to the DefaultTimeBar, so they scrub exactly as the D-pad does.
     */
    private fun handleTimeControlsKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isEscapeKey()) {
            showControlsAndFocus()
            return true
        }
        var key = keyEvent
        if (key.isFastForwardKey) {
            key = KeyEvent(key.downTime, key.eventTime, key.action, KeyEvent.KEYCODE_DPAD_RIGHT, key.repeatCount, key.metaState)
        } else if (key.isRewindKey) {
            key = KeyEvent(key.downTime, key.eventTime, key.action, KeyEvent.KEYCODE_DPAD_LEFT, key.repeatCount, key.metaState)
        }

        if (key.isDpadLeft(false) || key.isDpadRight(false)) {
            getTimeBar().dispatchKeyEvent(key)
            return true
        }
        // This check uses the original event, and it only calls resume.
        if (keyEvent.isPlayPauseKey()) {
            playerView.resume()
            return true
        }
        return false
    }

    fun hideControls() {
        playerView.setControllerVisible(false)
    }

    /**
     * Returns true only when a video is loaded and the controls are shown. In every other case
     * autoHide is cleared, so the next onVideoStopped skips notifyHostActivity.
     */
    fun dismissControls(): Boolean {
        val playerView = playerView
        if (playerView.currentVideo == null) {
            autoHide = false
            return false
        }
        if (playerView.isControllerVisible) {
            hideControls()
            return true
        }
        autoHide = false
        return false
    }

    /**
     * Back keys always return false so the host handles them, and so does any key while the view
     * has no video. Otherwise touchActive is set and the hide timer restarts. If the controller
     * was hidden, it is shown first. Play/pause then toggles playback and focuses the play button.
     * Menu, caption, fast-forward and rewind focus the time bar and go through
     * handleTimeControlsKeyEvent. Example: menu moves focus to the time bar but returns false,
     * because the time-bar handler does not consume it.
     */
    fun handleUserKeyEvent(keyEvent: KeyEvent): Boolean {
        if (keyEvent.isBackKey) {
            return false
        }
        val playerView = playerView
        if (playerView.hasVideo()) {
            touchActive = true
            if (playerView.isControllerVisible) {
                // Removing the callback before posting keeps at most one hide pending, so each key
                // restarts the full HIDE_TIME countdown.
                mainHandler.removeCallbacks(hideControlsRunnable)
                mainHandler.postDelayed(hideControlsRunnable, HIDE_TIME)
                return keyEventHandleUi(keyEvent)
            } else {
                playerView.setControllerVisible(true)
                mainHandler.removeCallbacks(hideControlsRunnable)
                mainHandler.postDelayed(hideControlsRunnable, HIDE_TIME)
                if (keyEvent.isPlayPauseKey()) {
                    if (playerView.isPlaying) {
                        playerView.pause()
                    } else {
                        playerView.resume()
                    }
                    getPlayButton().requestFocus()
                    return true
                }
                if (keyEvent.isMenuKey() || keyEvent.isCaptionKey() || keyEvent.isFastForwardKey || keyEvent.isRewindKey) {
                    getTimeBar().requestFocus()
                    return handleTimeControlsKeyEvent(keyEvent)
                }
                return keyEventHandleUi(keyEvent)
            }
        }
        return false
    }

    /**
     * The stop call is skipped once the fragment's view is gone, because playerView needs that
     * view. Tracking is detached either way.
     */
    fun release() {
        if (!fragment.isViewDestroyed) {
            playerView.stop()
        }
        playerTrackingListener.detach()
    }

    fun abandonAudioFocus() {
        audioManager?.let { mediaSessionManager.abandonAudioFocus(it) }
    }

    /**
     * Replays pendingVideo only when the view holds no video. In every other case, including when
     * both are empty, it calls resume.
     */
    fun restoreVideo() {
        val playerView = playerView
        if (!playerView.hasVideo() && pendingVideo != null) {
            playerView.play(pendingVideo!!)
        } else {
            playerView.resume()
        }
    }

    fun setPlaybackCallback(playbackCallback: ActionCallback) {
        this.playbackCallback = playbackCallback
    }

    fun setControlsListener(playerListener: PlayerListener) {
        this.controlsListener = playerListener
    }

    /**
     * The title comes from the caller's video, while playback uses the overridden copy. Only a
     * load into an empty view starts playback at startPosition with a 500 ms fade-in from alpha 0.
     * That path also removes the listed control ids from the fragment's viewProvider and reports
     * focus. When the view already has a video, only the title and pendingVideo change.
     */
    fun loadVideo(currentVideo: PlayerVideo, startPosition: Long = 0) {
        val video = getVideoWithUrlOverride(currentVideo)
        getVideoTitleTextView().text = currentVideo.title

        val playerView = playerView
        if (!playerView.hasVideo()) {
            playerView.alpha = 0f
            playerView.playVideo(video, true, startPosition)
            val animProgress = playerView.animate().alpha(1f)
            animProgress.duration = 500

            fragment.viewProvider.removeViews(ViewIds.exo_progress, ViewIds.exo_back, ViewIds.exo_play, ViewIds.exo_pause, ViewIds.exo_cc)

            playbackCallback?.onFocusChanged(true)
        }

        // Stored even when playback was not started, so a later restoreVideo can play it.
        pendingVideo = video
    }

    /**
     * Additional control layout visibility
     */
    fun setControlsVisible(visible: Boolean) {
        getMainControlsLayout().visibility = if (visible) View.VISIBLE else View.GONE
        getTimeControlsLayout().visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showControls() {
        playerView.setControllerVisible(true)
    }

    /**
     * To show an optional progress spinner
     */
    fun setProgressVisible(visible: Boolean) {
        getVideoProgressBar().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Registered in init through setOnBackClickListener(this); stops the player.
     */
    override fun call() {
        playerView.stop()
    }

    /**
     * A null image skips loading, but the transition name is still set.
     */
    fun setTransitionImage(transitionName: String, image: Image?) {
        image?.let { ImageLoader.loadImage(getVideoImageView(), it) }
        ViewCompat.setTransitionName(getVideoImageView(), transitionName)
    }

    fun setTransitionImageUrl(transitionName: String, url: String) {
        ImageLoader.loadUrl(getVideoImageView(), url)
        ViewCompat.setTransitionName(getVideoImageView(), transitionName)
    }

    /**
     * autoHide is cleared before stop, so if that stop leads to onVideoStopped, the host activity
     * is not notified.
     */
    fun releaseAndStop() {
        autoHide = false
        mediaSessionManager.detach()
        playerView.stop()
    }

    /**
     * Only schedules or cancels the pending hide; the autoHide field is left alone. true restarts
     * the HIDE_TIME countdown.
     */
    fun setAutoHide(hide: Boolean) {
        if (hide) {
            mainHandler.removeCallbacks(hideControlsRunnable)
            mainHandler.postDelayed(hideControlsRunnable, HIDE_TIME)
        } else {
            mainHandler.removeCallbacks(hideControlsRunnable)
        }
    }

    /**
     * Focus player controls
     */
    fun focusControls() {
        showControlsAndFocus()
        playbackCallback?.onFocusChanged(true)
    }

    fun focusTimeBar() {
        getTimeBar().requestFocus()
        playbackCallback?.onFocusChanged(true)
    }

    /**
     * The idle state is set even when the view is already destroyed. Otherwise the player is
     * hidden and the error is forwarded. autoHide is cleared before stop, so the stop does not
     * notify the host.
     */
    override fun onPlayerError(video: PlayerVideo, error: Throwable) {
        keepScreenOnHandler.setIdle(true)
        if (fragment.isViewDestroyed) return
        playerView.visibility = View.GONE
        controlsListener?.onPlayerError(video, error)
        autoHide = false
        playerView.stop()
    }

    /**
     * When the controls hide, focus returns to the player view itself.
     */
    override fun onControlsVisibilityChanged(visible: Boolean) {
        if (fragment.isViewDestroyed) return

        if (!visible) {
            playerView.requestFocus()
        }
        controlsListener?.onControlsVisibilityChanged(visible)
    }

    override fun onPlayerRemoved() {
        super.onPlayerRemoved()
        mediaSessionManager.detach()
        keepScreenOnHandler.setIdle(true)
    }

    /**
     * Shows a replay icon on the play button; onVideoPlay puts the play icon back.
     */
    override fun onVideoFinished(video: PlayerVideo) {
        showControls()
        controlsListener?.onVideoFinished(video)
        getPlayButton().setImageResource(DrawableResources.ic_replay)
    }

    /**
     * Passes !isBuffering to setIdle, so buffering gives false and a loaded state gives true.
     */
    override fun onVideoLoading(video: PlayerVideo, isBuffering: Boolean, isAd: Boolean) {
        keepScreenOnHandler.setIdle(!isBuffering)
        playerView.visibility = View.VISIBLE
    }

    override fun onVideoPaused(video: PlayerVideo) {
        keepScreenOnHandler.setIdle(true)
        showControls()
    }

    /**
     * Controls hide as playback starts unless a key was handled since the last hide timer ran.
     */
    override fun onVideoPlay(video: PlayerVideo, isAd: Boolean) {
        keepScreenOnHandler.setIdle(true)
        playerView.visibility = View.VISIBLE
        getPlayButton().setImageResource(DrawableResources.ic_play)
        if (!touchActive) {
            hideControls()
        }
    }

    /**
     * Notifies the host only when autoHide is still set, then resets it, so a suppression from an
     * earlier call lasts for this one stop.
     */
    override fun onVideoStopped(video: PlayerVideo) {
        super.onVideoStopped(video)
        mediaSessionManager.detach()
        keepScreenOnHandler.setIdle(true)
        if (autoHide) {
            fragment.notifyHostActivity()
        }
        autoHide = true
    }

    /**
     * Based on pendingVideo, so this stays true after the player stops or is released.
     */
    fun hasVideo(): Boolean {
        return pendingVideo != null
    }

    /**
     * Any click on the player view calls setControllerVisible(true), the same call showControls
     * makes.
     */
    internal class PlayerViewClickListener(val playerView: PlayerView) : View.OnClickListener {
        override fun onClick(v: View?) {
            playerView.setControllerVisible(true)
        }
    }

    companion object {
        /**
         * Milliseconds before the controller hides after the last key, after construction, or
         * after setAutoHide(true).
         */
        private const val HIDE_TIME = 2500L
    }
}
