/*
 * A FrameLayout that inflates a player layout, wraps it in a controls view and forwards playback
 * commands to a PlaybackController taken from a fragment-scoped view model. The constructor reads
 * styled attributes and inflates the regular layout, but bindToFragment must run before playVideo,
 * which otherwise throws. Listeners are kept in a list and re-attached to each new controls view
 * when the layout switches between regular and live. An inner event listener keeps the fullscreen
 * flag, cached position and keep-screen-on flag in step with player events. Instance state goes
 * through SavedState, and a restore replays the current video.
 */
package de.dradefen.digitaleprodukte.player

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.mediarouter.app.MediaRouteButton
import de.dradefen.digitaleprodukte.player.adapter.PlayerEventAdapter
import de.dradefen.digitaleprodukte.player.api.Callback
import de.dradefen.digitaleprodukte.player.api.PlaybackController
import de.dradefen.digitaleprodukte.player.api.PlayerListener
import de.dradefen.digitaleprodukte.player.api.PlayerUiListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import de.dradefen.digitaleprodukte.player.exoplayer.controls.PlayerControlsView

class PlayerView : FrameLayout, LifecycleObserver {
    /**
     * Created in setLayout and replaced on every layout switch, so all settings applied to it must
     * also be stored in fields to survive the switch.
     */
    private lateinit var videoView: PlayerUiListener
    /**
     * Stays null until bindToFragment.
     */
    private var playerController: PlaybackController? = null
    private var fullscreen = false
    /**
     * Cached playback position, used whenever the controller is absent or reports -1.
     */
    private var position = 0L
    /**
     * Kept so the artwork can be shown again on a newly inflated layout.
     */
    private var artworkUrl: String? = null
    var currentVideo: PlayerVideo? = null
        private set
    /**
     * Only set from restored state; while true, playVideo records the video but does not start it.
     */
    private var hidden = false
    private val listeners = mutableListOf<PlayerListener>()
    var mediaRouteButton: MediaRouteButton? = null
        private set
    private var showBackButton = true
    private var enableFullscreen = true
    private var enableDownloads = true
    private var liveLayoutRes = 0
    private var layoutRes = 0
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private var viewModel: PlayerViewModel? = null
    /**
     * Starts at -1 so the first setLayout call cannot match it and always inflates.
     */
    private var currentLayout = -1
    private var backClickListener: Callback? = null
    private val eventListener = PlayerViewEventListener()

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.playerViewStyle
    )

    /**
     * In edit mode this returns before anything is inflated, leaving videoView uninitialised.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.PlayerView, defStyleAttr, 0)
        layoutRes = array.getResourceId(R.styleable.PlayerView_playerLayout, R.layout.player_view)
        enableDownloads = array.getBoolean(R.styleable.PlayerView_playerEnableDownloads, true)
        showBackButton = array.getBoolean(R.styleable.PlayerView_playerShowBackButton, true)
        liveLayoutRes =
            array.getResourceId(R.styleable.PlayerView_playerLiveLayout, R.layout.player_view_live)
        // Added before the first setLayout so the event listener is attached to the first controls
        // view.
        listeners += eventListener
        setLayout(layoutRes)
        // Fast forward and rewind both default to 10000 when the attributes are absent.
        videoView.setFastForwardIncrementMs(array.getInt(R.styleable.PlayerView_playerFastForwardMs, 10000))
        videoView.setRewindIncrementMs(array.getInt(R.styleable.PlayerView_playerRewindMs, 10000))
        array.recycle()
        // Stays invisible until playVideo shows it.
        visibility = View.INVISIBLE
    }

    /**
     * Registered on the fragment's view lifecycle in bindToFragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroy() {
        updateKeepScreenOn(false)
        // Listeners are told the player is gone before the list is cleared.
        listeners.forEach { it.onPlayerRemoved() }
        listeners.clear()
        setOnBackClickListener(null)
        playerController?.release()
        videoView.reset()
        fragment?.lifecycle?.removeObserver(playerController!!)
        activity?.lifecycle?.removeObserver(this)
        activity = null
        fragment = null
    }

    /**
     * Swaps the inflated layout and builds a new controls view, then replays the stored settings
     * and listeners onto it.
     */
    private fun setLayout(@LayoutRes layout: Int) {
        // Asking for the layout already shown does nothing.
        if (currentLayout == layout) {
            return
        }
        // On the first call from the constructor there is no old view to detach from.
        if (this::videoView.isInitialized) {
            videoView.removePlayerListener(eventListener)
        }
        removeAllViews()
        LayoutInflater.from(context).inflate(layout, this, true)
        mediaRouteButton = findViewById(R.id.exo_cast)
        // The controller is released before a new controls view is created and registered with it.
        playerController?.release()
        videoView = PlayerControlsView(this).also { playerController?.addListener(it) }
        videoView.setDownloadAvailable(enableDownloads)
        // Stored back listener, download, back button, fullscreen and artwork settings are
        // reapplied so the new view matches the old one.
        videoView.addCallback(backClickListener)
        videoView.setBackButtonVisible(showBackButton)
        videoView.setFullscreenEnabled(enableFullscreen, fullscreen)
        artworkUrl?.let { videoView.showArtwork(it) }
        // Every stored listener, including eventListener, is attached to the new view.
        listeners.forEach {
            videoView.addPlayerListener(it)
        }
        currentLayout = layout
    }

    /**
     * For example, a live video selects liveLayoutRes; a later non-live video switches back to
     * layoutRes, and repeating the same choice is a no-op.
     */
    private fun setLive(live: Boolean) {
        if (live) {
            setLayout(liveLayoutRes)
        } else {
            setLayout(layoutRes)
        }
    }

    /**
     * Has no effect before bindToFragment, because activity is still null.
     */
    private fun updateKeepScreenOn(keepOn: Boolean) {
        if (keepOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * A null url is stored but does not hide artwork already shown.
     */
    fun setArtworkUrl(url: String?) {
        artworkUrl = url
        url?.let { videoView.showArtwork(it) }
    }

    fun setControllerVisible(visible: Boolean) {
        videoView.setControllerVisible(visible)
    }

    val isPlaying: Boolean
        get() = playerController?.isPlaying() ?: false

    val currentPosition: Long
        get() {
            // -1 marks "no position"; with no controller the cached position is returned,
            // otherwise the live value is cached for later calls, so reading this getter also
            // updates position.
            var currentPosition = playerController?.getCurrentPosition() ?: -1L
            if (currentPosition == -1L) {
                currentPosition = position
            } else {
                position = currentPosition
            }
            return currentPosition
        }

    /**
     * Stored as well so the listener survives layout switches.
     */
    fun addListener(listener: PlayerListener) {
        listeners += listener
        videoView.addPlayerListener(listener)
    }

    fun setControlsShown(shown: Boolean) {
        videoView.setControllerAutoHide(shown)
    }

    /**
     * Enabling also shows the controller, and disabling hides it.
     */
    fun setControlsEnabled(enabled: Boolean) {
        videoView.setControllerEnabled(enabled)
        videoView.setControllerVisible(enabled)
    }

    fun hasVideo(): Boolean {
        return currentVideo != null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Errors from restoring the parent state are swallowed so the player state below is still
        // restored.
        try {
            super.onRestoreInstanceState(state)
        } catch (e: IllegalArgumentException) {
            // cannot restore super state!
        }
        // The layout is chosen first because it may replace videoView, and the calls below must
        // reach the new view.
        setLive(state.video?.isLive ?: false)
        artworkUrl = state.artworkUrl
        if (artworkUrl != null) {
            setArtworkUrl(artworkUrl)
        }
        hidden = state.hidden
        position = state.position
        currentVideo = state.video
        showBackButton = state.showBackButton
        enableFullscreen = state.enableFullscreen
        enableDownloads = state.enableDownloads
        videoView.setBackButtonVisible(showBackButton)
        if (currentVideo?.isLive == true) {
            videoView.setDownloadAvailable(false)
        } else {
            videoView.setDownloadAvailable(enableDownloads)
        }
        // Fullscreen is restored only when the player_landscape resource is true; for example, a
        // saved true with the resource false gives false.
        val restoredFullscreen =
            state.fullscreen && resources.getBoolean(R.bool.player_landscape)
        // An already active fullscreen is never turned off by the restore.
        if (!fullscreen) {
            fullscreen = restoredFullscreen
        }
        videoView.setFullscreenEnabled(enableFullscreen, fullscreen)
        // A hidden player keeps its restored fields but starts no playback.
        if (hidden) {
            return
        }
        listeners.forEach { it.onControlsVisibilityChanged(false) }
        // The video is replayed at the saved position using the controller's current playing
        // state, and the controller UI is shown only when not playing.
        currentVideo?.let { video ->
            playerController?.let {
                playVideo(video, it.isPlaying(), position)
                videoView.setControllerVisible(!it.isPlaying())
            }
            videoView.setFullscreen(fullscreen)
            videoView.setSubtitlesVisible(state.showingSubtitles)
        } ?: run {
            // Without a saved video the view goes back to invisible.
            visibility = View.INVISIBLE
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // SavedState needs a non-null parent state here.
        val savedState = SavedState(superState!!)
        savedState.hidden = hidden
        savedState.enableFullscreen = enableFullscreen
        // Reading currentPosition also refreshes the cached position.
        savedState.position = currentPosition
        savedState.playing = isPlaying
        savedState.video = currentVideo
        savedState.showingSubtitles = videoView.isSubtitlesVisible()
        savedState.fullscreen = fullscreen
        savedState.showBackButton = showBackButton
        savedState.enableDownloads = enableDownloads
        savedState.artworkUrl = artworkUrl
        return savedState
    }

    /**
     * Parcel layout: the reader in the Parcel constructor must read fields in exactly the order
     * writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {
        var position = 0L
        var playing = false
        var showingSubtitles = false
        var fullscreen = false
        var hidden = false
        var showBackButton = false
        var enableFullscreen = false
        var enableDownloads = false
        var artworkUrl: String? = null
        var video: PlayerVideo? = null

        constructor(source: Parcelable) : super(source)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeLong(position)
            // Booleans are written as 1 or 0 ints and read back by comparing with 1.
            dest.writeInt(if (playing) 1 else 0)
            dest.writeInt(if (showingSubtitles) 1 else 0)
            dest.writeInt(if (fullscreen) 1 else 0)
            dest.writeInt(if (hidden) 1 else 0)
            dest.writeInt(if (showBackButton) 1 else 0)
            dest.writeInt(if (enableFullscreen) 1 else 0)
            dest.writeInt(if (enableDownloads) 1 else 0)
            dest.writeString(artworkUrl)
            // A presence flag comes before the video so the reader knows whether a parcelable
            // follows.
            dest.writeInt(if (video != null) 1 else 0)
            video?.let {
                dest.writeParcelable(video, flags)
            }
        }

        constructor(source: Parcel) : super(source) {
            position = source.readLong()
            playing = source.readInt() == 1
            showingSubtitles = source.readInt() == 1
            fullscreen = source.readInt() == 1
            hidden = source.readInt() == 1
            showBackButton = source.readInt() == 1
            enableFullscreen = source.readInt() == 1
            enableDownloads = source.readInt() == 1
            artworkUrl = source.readString()
            if (source.readInt() == 1) {
                // PlayerVideo's class loader is used to unparcel the video.
                video = source.readParcelable(PlayerVideo::class.java.classLoader)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Caching the position before pausing lets resume restart at the same point.
     */
    fun pause() {
        position = currentPosition
        playerController?.pause()
    }

    fun playVideo(video: PlayerVideo, autoplay: Boolean, startPosition: Long) {
        // Recorded even when hidden, so it is saved and replayed later.
        currentVideo = video
        if (hidden) {
            return
        }
        // setLive may re-inflate, so the download flag is applied afterwards to the current view.
        setLive(video.isLive)
        if (video.isLive) {
            videoView.setDownloadAvailable(false)
        } else {
            videoView.setDownloadAvailable(enableDownloads)
        }
        visibility = View.VISIBLE
        setControlsEnabled(true)
        (playerController ?: throw IllegalStateException("You must setup this PlayerView first"))
            .also { controller ->
                controller.addListener(videoView)
                // Throws IllegalStateException above when bindToFragment has not run.
                controller.prepare(video, autoplay, startPosition)
            }
        listeners.forEach { it.onPlayerAdded() }
        // The screen is kept on only for autoplay; later play and pause events adjust it.
        updateKeepScreenOn(autoplay)
    }

    fun setFastForwardMs(value: Int) {
        videoView.setFastForwardIncrementMs(value)
    }

    /**
     * Stored so setLayout can hand it to each new controls view.
     */
    fun setOnBackClickListener(listener: Callback?) {
        backClickListener = listener
        videoView.addCallback(listener)
    }

    fun setPlayButtonColor(color: Int) {
        videoView.setPlayButtonColor(color)
    }

    fun setProgressColor(color: Int) {
        videoView.setProgressColor(color)
    }

    fun setRewindMs(value: Int) {
        videoView.setRewindIncrementMs(value)
    }

    /**
     * Does nothing when no video is set; otherwise the position resets to 0 so a later resume
     * starts from the beginning.
     */
    fun stop() {
        currentVideo?.let {
            position = 0L
            playerController?.stop()
            currentVideo = null
        }
    }

    val isControllerVisible: Boolean
        get() {
            return videoView.isControllerVisible()
        }

    /**
     * Restarts the current video with autoplay from the cached position; without a video nothing
     * happens.
     */
    fun resume() {
        if (currentVideo != null) {
            playVideo(currentVideo!!, true, position)
        }
    }

    fun play(video: PlayerVideo) {
        playVideo(video, true, 0L)
    }

    fun removeListener(listener: PlayerListener) {
        listeners -= listener
        videoView.removePlayerListener(listener)
    }

    /**
     * The view model is scoped to the fragment, and the controller is taken from it.
     */
    fun bindToFragment(fragment: Fragment, components: PlayerComponents? = null) {
        viewModel = ViewModelProvider(fragment)[PlayerViewModel::class.java]
        playerController = viewModel!!.getOrCreatePlayerManager(components)
        playerController!!.addListener(videoView)
        this.activity = fragment.activity
        this.fragment = fragment
        // The controller observes the fragment's lifecycle, while this view observes the view
        // lifecycle so its destroy handler runs when the fragment's view is destroyed.
        fragment.lifecycle.addObserver(playerController!!)
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Turns player events into keep-screen-on changes and updates to the cached fields.
     */
    inner class PlayerViewEventListener : PlayerEventAdapter() {
        override fun onArtworkVisibilityChanged(shown: Boolean) {
            if (!shown) {
                // Once artwork is hidden its URL is dropped, so it is neither reapplied on a
                // layout switch nor saved.
                artworkUrl = null
            }
        }

        override fun onPlayerError(video: PlayerVideo, error: Throwable) {
            updateKeepScreenOn(false)
        }

        override fun onPlayerFullscreenChanged(fullscreen: Boolean) {
            this@PlayerView.fullscreen = fullscreen
        }

        override fun onPlayerRemoved() {
            updateKeepScreenOn(false)
        }

        override fun onVideoFinished(video: PlayerVideo) {
            updateKeepScreenOn(false)
        }

        override fun onVideoPaused(video: PlayerVideo) {
            updateKeepScreenOn(false)
        }

        override fun onVideoPlay(video: PlayerVideo, autoplay: Boolean) {
            updateKeepScreenOn(true)
        }

        override fun onVideoPositionChanged(video: PlayerVideo, position: Long) {
            if (!video.isLive) {
                // Live videos do not update the cached position; other values are scaled by 1000,
                // so a reported 12 is stored as 12000.
                this@PlayerView.position = position * 1000
            }
        }

        override fun onVideoStopped(video: PlayerVideo) {
            updateKeepScreenOn(false)
            // Clears the video and position as stop() does, so a later resume does nothing.
            currentVideo = null
            this@PlayerView.position = 0L
        }
    }
}
