/*
 * Forwards page views and player state changes to an IOLSession of type SZM. The TrackingListener
 * callbacks and the PlayerEventListener overrides all queue their work on one single-thread
 * executor, so session calls leave the caller's thread and run in the order the events arrived. On
 * that thread, ensurePlayer creates and starts the session on first use and restarts it when it is
 * not running, each event is logged through it, and onEnd terminates it.
 */
package de.dradefen.ardmediathek.tracking.events

import android.content.Context
import androidx.annotation.WorkerThread
import app.model.Page
import app.player.tracking.PlayerEventListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import app.storage.MediaSession
import app.storage.IOLSession
import app.storage.PrivacySetting
import app.storage.SessionType
import app.storage.VideoEvent
import app.storage.ViewEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reports page views and player state changes to a measurement session.
 */
class PlayerTracker(
    private val context: Context,
    private val secure: Boolean,
    private val clientName: String,
    private val label: String,
    private val enabled: Boolean = true) :
    PlayerEventListener(),
    TrackingListener
{

    // Stays null while enabled is false, so ensurePlayer returns null and every queued event is
    // dropped.
    private var player: IOLSession? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun createPlayer(): IOLSession? {
        if (enabled) {
            IOLSession.init(context)
            player = IOLSession.getSessionForType(SessionType.SZM)
            player?.initSession(context, clientName, secure, PrivacySetting.LIN)
            player?.startSession()
        }
        return player
    }

    // After onEnd has terminated the session, the next queued event comes through here and starts
    // the session again if isRunning reports false.
    private fun ensurePlayer(): IOLSession? {
        val player = this.player ?: return createPlayer()
        // An existing player is reused, and started again whenever it is not running.
        if (!player.isRunning()) {
            player.startSession()
        }
        return player
    }

    @WorkerThread
    private fun dispatchEvent(event: MediaSession) {
        ensurePlayer()?.logEvent(event)
    }

    override fun onEnd() {
        executor.execute { ensurePlayer()?.terminateSession() }
    }

    override fun onAppeared(page: Page<*>, channel: String?) {
        executor.execute {
            dispatchEvent(ViewEvent(ViewEvent.ViewPhase.Appeared, label, ""))
        }
    }

    override fun onCustomEvent(name: String, parameter: Any?) {
        // Only the name "refresh" is reported, as a Refreshed view event; every other name, and
        // the parameter, are ignored.
        when (name) {
            "refresh" -> executor.execute {
                dispatchEvent(ViewEvent(ViewEvent.ViewPhase.Refreshed, label, ""))
            }
        }
    }

    override fun onStopped(video: PlayerVideo?) {
        // The base listener is notified on the caller's thread before the stop event is queued;
        // the same order holds for pause and play.
        super.onStopped(video)
        executor.execute { ensurePlayer()?.logEvent(VideoEvent(VideoEvent.VideoPhase.Stop)) }
    }

    override fun onPaused(video: PlayerVideo?) {
        super.onPaused(video)
        executor.execute { ensurePlayer()?.logEvent(VideoEvent(VideoEvent.VideoPhase.Pause)) }
    }

    override fun onPlaying(video: PlayerVideo?, full: Boolean) {
        super.onPlaying(video, full)
        executor.execute { ensurePlayer()?.logEvent(VideoEvent(VideoEvent.VideoPhase.Play)) }
    }

    // Not-found pages are not reported; onUserChanged and onSearchResults fall back to the
    // interface's empty defaults.
    override fun onNotFound(pageType: Page.PageType, contentPath: String) { }

    companion object {
        val clientName = "APP_ID_PLACEHOLDER"
        val androidSection = "Seite/TV/Mediathek/Android"
        val fireTvSection = "Seite/TV/Mediathek/FireTV"
    }
}
