/*
 * Plays one PlayerVideo at a time on a SimpleExoPlayer that StreamPlayerBuilder builds, and keeps
 * the controls view, the media session and the download controller in step with it. prepare tears
 * down any earlier player and builds a new one. It registers this object as the player's listener,
 * binds the player to MediaSessionManager and runs attachControls again, so a view added earlier
 * sees the new player. The ExoPlayer callbacks then turn state changes into notify calls on the
 * controls and start or stop the view model's position updates. The controls call back for play,
 * seek, quality and subtitle changes. After release nothing plays until prepare runs again.
 */
package de.dradefen.digitaleprodukte.player.exoplayer

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import de.dradefen.digitaleprodukte.player.PlayerComponents
import de.dradefen.digitaleprodukte.player.PlayerViewModel
import de.dradefen.digitaleprodukte.player.api.PlaybackController
import de.dradefen.digitaleprodukte.player.api.PlayerUiListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import de.dradefen.digitaleprodukte.player.exoplayer.controls.PlayerControlsView
import de.dradefen.digitaleprodukte.player.exoplayer.controls.PlayerQualityCallback
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadPlaybackController
import de.dradefen.digitaleprodukte.player.session.MediaMetadataProvider
import de.dradefen.digitaleprodukte.player.session.MediaSessionCallback
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager
import de.dradefen.digitaleprodukte.player.session.PlaybackControlDispatcher

/**
 * Owns the ExoPlayer of a PlayerViewModel: builds it through StreamPlayerBuilder for each video,
 * connects it to the media session and the controls view, and reports its state to the controls.
 */
class ExoPlayerManager(
    private val application: Application,
    private val viewModel: PlayerViewModel,
    components: PlayerComponents?
) : PlaybackController,
    Player.Listener,
    MediaSourceEventListener,
    PlayerQualityCallback,
    MediaSessionCallback.ActiveStateListener {

    /**
     * The session manager is bound to the current player in prepare and unbound in releasePlayer.
     */
    private val mediaSessionManager = MediaSessionManager.getInstance()
    /**
     * Built once and reused for every video: prepare only swaps its sources, and quality selection
     * and the download controller both work on its track selector.
     */
    private val streamPlayerBuilder = StreamPlayerBuilder(application, components, this)
    private val resolutionSelector = ResolutionSelector()
    /**
     * When components is null, the download manager, index and tracker given here are all null.
     */
    private val downloadController = DownloadPlaybackController(
        streamPlayerBuilder,
        resolutionSelector,
        components?.getDownloadManager(),
        components?.getDownloadIndex(),
        components?.getDownloadTracker()
    )
    private val controlDispatcher = PlaybackControlDispatcher(this)

    /**
     * Null before the first prepare and after releasePlayer; every use goes through a safe call,
     * so calls made in between do nothing.
     */
    private var player: SimpleExoPlayer? = null
    private var controls: PlayerControlsView? = null
    /**
     * Not cleared by release or releasePlayer, so a controls view attached later is still given
     * the last video.
     */
    private var currentVideo: PlayerVideo? = null
    /**
     * Remembered from prepare and passed with every buffering and play report to the controls.
     */
    private var autoplay = false
    /**
     * False until the controls report a toggle; attachControls pushes it into each view it wires.
     */
    private var subtitlesVisible = false

    /**
     * Returns the session manager that prepare binds to each new player.
     */
    fun getMediaSourceFactory(): MediaSessionManager = mediaSessionManager

    /**
     * Only a PlayerControlsView is driven by the manager; the latest one added replaces the
     * earlier one, as PlayerView creates a new one for each layout.
     */
    override fun addListener(listener: PlayerUiListener) {
        (listener as? PlayerControlsView)?.let { attachControls(it) }
    }

    /**
     * Called from addListener and again at the end of prepare, so a view gets the current player
     * and video whichever of the two comes first.
     */
    private fun attachControls(view: PlayerControlsView) {
        controls = view
        view.setPlaybackListener(this)
        // Only a real change is applied: setSubtitlesVisible reports the toggle to the listeners.
        if (view.isSubtitlesVisible() != subtitlesVisible) view.setSubtitlesVisible(subtitlesVisible)
        downloadController.attach(view)
        // Skipped while no player exists yet; prepare calls this method again once it has built
        // one.
        player?.let { view.setPlayer(it) }
        currentVideo?.let {
            view.setCurrentVideo(it)
            view.setLiveMode2(it.isLive)
        }
    }

    /**
     * Plays the video's stream (and subtitle) from position in ms; autoplay starts it at once.
     */
    override fun prepare(video: PlayerVideo, autoplay: Boolean, position: Long) {
        // The old player is torn down first, so its listener, session binding and position updates
        // do not outlive it.
        releasePlayer()
        currentVideo = video
        this.autoplay = autoplay
        // The sources are set before createPlayer, so the new player is built for this video's
        // stream and subtitle.
        streamPlayerBuilder.setSources(video.streamUrl, video.subtitleUrl)
        val exoPlayer = streamPlayerBuilder.createPlayer(video.contentId, false)
        // Registering this object routes the state, error and track callbacks below to the
        // controls.
        exoPlayer.addListener(this)
        // A position of 0 or less starts from the beginning without a seek; for example 90000
        // resumes at 1:30.
        if (position > 0) {
            exoPlayer.seekTo(position)
        }
        // With autoplay false the player waits until a later play call.
        exoPlayer.playWhenReady = autoplay
        player = exoPlayer
        mediaSessionManager.attach(application, exoPlayer).apply {
            setControlDispatcher(controlDispatcher)
            setMediaMetadataProvider(MediaMetadataProvider(video))
            setCaptionCallback(MediaSessionCallback(streamPlayerBuilder, this@ExoPlayerManager))
        }
        downloadController.setCurrentItem(video)
        // Rewires a controls view that was added before this call to the new player and video.
        controls?.let { attachControls(it) }
    }

    override fun pause() {
        player?.pause()
    }

    /**
     * The player object is kept, not released; position updates stop and the controls are told the
     * video stopped.
     */
    override fun stop() {
        player?.stop()
        viewModel.stopPositionUpdates()
        currentVideo?.let { controls?.notifyVideoStopped(it) }
    }

    /**
     * Reports the wish to play, not actual playback: it is also true while buffering with
     * playWhenReady set.
     */
    override fun isPlaying(): Boolean {
        return player?.playWhenReady ?: false
    }

    /**
     * -1 when there is no player.
     */
    override fun getCurrentPosition(): Long {
        return player?.currentPosition ?: -1L
    }

    /**
     * Ends the player and unhooks the download controller and the controls; currentVideo and
     * subtitlesVisible are kept.
     */
    override fun release() {
        releasePlayer()
        downloadController.detach()
        controls = null
    }

    /**
     * Position updates stop first, and the listener is removed before release, so the player's
     * final callbacks do not reach the controls.
     */
    private fun releasePlayer() {
        viewModel.stopPositionUpdates()
        player?.let {
            it.removeListener(this)
            mediaSessionManager.detach()
            it.release()
        }
        // Set to null even when there was no player, so every later call sees none.
        player = null
    }

    /**
     * Shows the position on the time bar and reports it to the listeners in seconds.
     */
    fun updatePosition() {
        // Nothing is shown until both a player and a video exist.
        val exoPlayer = player ?: return
        val video = currentVideo ?: return
        controls?.setPosition(exoPlayer.currentPosition, false, video.isLive)
        // Integer division truncates: 90500 ms is reported as 90 s.
        controls?.notifyVideoPositionChanged(video, exoPlayer.currentPosition / 1000)
    }

    /**
     * Runs only while this object is registered as a lifecycle observer; when the owner pauses,
     * the player is paused, not released.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePause() {
        pause()
    }

    /**
     * Every state change updates the buffering indicator; READY also supplies the duration, which
     * the player only knows once ready, and ENDED reports the video finished.
     */
    override fun onPlaybackStateChanged(state: Int) {
        val video = currentVideo ?: return
        controls?.setBufferingState(video, state == Player.STATE_BUFFERING, autoplay)
        if (state == Player.STATE_READY) {
            player?.let { controls?.setDuration(it.duration) }
        } else if (state == Player.STATE_ENDED) {
            controls?.notifyVideoFinished(video)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val video = currentVideo ?: return
        if (playWhenReady) {
            controls?.notifyVideoPlay(video, autoplay)
        } else {
            controls?.notifyVideoPaused(video)
        }
    }

    /**
     * Position updates run only while the player is actually playing; when playback halts, one
     * last updatePosition shows where it halted.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            viewModel.startPositionUpdates()
        } else {
            viewModel.stopPositionUpdates()
            updatePosition()
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        currentVideo?.let { controls?.notifyPlayerError(it, error) }
    }

    /**
     * New tracks refresh the download controller's view of the selection and the quality entry the
     * controls mark as selected.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val video = currentVideo ?: return
        downloadController.setTrackSelection(streamPlayerBuilder.getTrackSelector(), video)
        controls?.setSettingsSelection(resolutionSelector.selectedIndex)
    }

    /**
     * height is the one chosen in the quality dialog; 0 is automatic.
     */
    override fun onQualitySelected(height: Int) {
        // The controls are updated from selectedIndex only after the selector has handled the
        // height.
        resolutionSelector.selectResolution(streamPlayerBuilder.getTrackSelector(), height)
        controls?.setSettingsSelection(resolutionSelector.selectedIndex)
    }

    override fun onPlay() {
        // play sets playWhenReady, which fires onPlayWhenReadyChanged and so reports the play to
        // the controls.
        player?.play()
    }

    /**
     * Called after a seek on the time bar: the new position is shown and reported.
     */
    override fun onSeekFinished() {
        updatePosition()
    }

    /**
     * Reports the subtitle toggle of the controls; it is applied again to a new controls view.
     */
    override fun onSubtitlesVisibilityChanged(visible: Boolean) {
        subtitlesVisible = visible
    }

    /**
     * Captions switched on or off through the media session.
     */
    override fun onCaptioningEnabledChanged(enabled: Boolean) {
        // Goes through the controls, which report the toggle back through
        // onSubtitlesVisibilityChanged; it does nothing while no controls view is attached.
        controls?.setSubtitlesVisible(enabled)
    }
}
