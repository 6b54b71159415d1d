package de.dradefen.ardmediathek.tracking.events

import android.content.Context
import androidx.annotation.WorkerThread
import app.model.Page
import app.player.tracking.PlayerEventListener
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import app.storage.e_2
import app.storage.g_2
import app.storage.h_2
import app.storage.i_2
import app.storage.j_2
import app.storage.k_2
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

    private var player: g_2? = null
    // One thread runs the queued events one at a time in submission order, so two queued tasks
    // never create or use the player at once.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // When disabled, this returns the player field, which only this method assigns, so it stays
    // null and every dispatch is skipped.
    private fun createPlayer(): g_2? {
        if (enabled) {
            g_2.y(context)
            player = g_2.v(i_2.SZM)
            player?.z(context, clientName, secure, h_2.LIN)
            player?.J()
        }
        return player
    }

    private fun ensurePlayer(): g_2? {
        val player = this.player ?: return createPlayer()
        // An existing player is reused, and J is called again whenever B reports false.
        if (!player.B()) {
            player.J()
        }
        return player
    }

    // Must run off the main thread; callers reach it through the executor.
    @WorkerThread
    private fun dispatchEvent(event: e_2) {
        ensurePlayer()?.F(event)
    }

    override fun onEnd() {
        ensurePlayer()?.K()
    }

    override fun onAppeared(page: Page<*>, channel: String) {
        executor.execute {
            dispatchEvent(k_2(k_2.a.Appeared, label, ""))
        }
    }

    override fun onCustomEvent(name: String, parameter: Any?) {
        // Only "refresh" is forwarded; any other name is ignored.
        when (name) {
            "refresh" -> executor.execute {
                dispatchEvent(k_2(k_2.a.Refreshed, label, ""))
            }
        }
    }

    override fun onMediaLoaded(video: PlayerVideo) {
        super.onMediaLoaded(video)
        executor.execute { ensurePlayer()?.F(j_2(j_2.a.Stop)) }
    }

    override fun onResumed(video: PlayerVideo) {
        super.onResumed(video)
        executor.execute { ensurePlayer()?.F(j_2(j_2.a.Pause)) }
    }

    override fun onFullscreenChanged(video: PlayerVideo, full: Boolean) {
        super.onFullscreenChanged(video, full)
        executor.execute { ensurePlayer()?.F(j_2(j_2.a.Play)) }
    }

    override fun onTeaser(pageType: Page.PageType, channel: String) { }

    companion object {
        val appId = "APP_ID_PLACEHOLDER"
        val androidSection = "Seite/TV/Mediathek/Android"
        val fireTvSection = "Seite/TV/Mediathek/FireTV"
    }
}
