/*
 * Hosts one PlayerView, and optionally a CastController, inside an Android Service, and hands the
 * player to bound clients through PlayerBinder. Binding sets the bound flag and also starts the
 * service explicitly, so it keeps running after the last client unbinds. Unbinding suspends
 * casting and pauses playback but keeps the player. The bound and started flags decide whether
 * stopIfUnbound releases everything and stops the service. Foreground changes from
 * ForegroundObserver are passed to the player's forced-controls flag and remembered, so a player
 * created later starts with the current value.
 */
package de.briritra.ardplayer.lib

import cast.CastController
import player.PlayerView
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.appcompat.view.ContextThemeWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ArdPlayerService : Service(),
    ForegroundObserver.Listener {
    /**
     * Main-dispatcher scope handed to CastController; SupervisorJob keeps one failed child from
     * cancelling its siblings, and the scope is cancelled only in onDestroy.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var castController: CastController? = null
    private var playerView: PlayerView? = null
    private var bound: Boolean = false
    private var started: Boolean = false
    /**
     * Last foreground value, kept so a PlayerView created later in onBind receives it too.
     */
    private var forceControlsVisible: Boolean = false

    private fun applyForceControlsVisible(newForceControlsVisible: Boolean) {
        playerView?.isForceControlsVisible = newForceControlsVisible
        forceControlsVisible = newForceControlsVisible
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        applyForceControlsVisible(isForeground)
    }

    /**
     * Acts only while a client is bound and the service is not yet started; if startService
     * throws, started stays false, so the next bind or rebind tries again.
     */
    fun startExplicitly() {
        if (bound && !started) {
            try {
                val intent = Intent(this.applicationContext, ArdPlayerService::class.java)
                this.applicationContext.startService(intent)
                started = true
                AppLogger.info(TAG, "service explicitly started")
            } catch (e: Throwable) {
                AppLogger.warn(TAG, "failed to explicitly start service")
            }
        }
    }

    fun isRunning(): Boolean {
        return bound || started
    }

    /**
     * Does nothing while a client is bound; otherwise it releases the cast controller before the
     * player, clears both, and stops the service, so a later bind builds a fresh PlayerView.
     */
    fun stopIfUnbound() {
        AppLogger.info(TAG, "stopIfUnbound bound: $bound")
        if (!bound) {
            started = false
            castController?.release()
            castController = null
            playerView?.release()
            playerView = null
            AppLogger.info(TAG, "stopSelf")
            stopSelf()
        }
    }

    class PlayerBinder(playerInstance: PlayerView) : Binder() {
        val player: PlayerView = playerInstance
    }

    override fun onBind(intent: Intent?): IBinder {
        bound = true
        startExplicitly()
        AppLogger.info(TAG, "onBind")

        // Missing extras or a missing key both mean no casting.
        val useCast = intent?.extras?.getBoolean("ardplayer_use_chromecast", false) ?: false
        if (!useCast) {
            // Casting not requested: drop any existing cast controller
            castController?.release()
            castController = null
        }

        // Fullscreen is allowed unless the extra explicitly says false.
        val allowFullscreen = intent?.extras?.getBoolean("ardplayer_allow_fullscreen", true) ?: true

        // Registered on every onBind and unregistered only in onDestroy.
        ForegroundObserver.register(this.application, this)

        val localPlayerView = playerView
        // An existing player is reused and only its fullscreen flag is updated; no cast controller
        // is created on this path, even when casting is requested.
        return if (localPlayerView != null) {
            localPlayerView.allowFullscreen = allowFullscreen
            PlayerBinder(localPlayerView)
        } else {
            // Themed context built on the application context with the service's theme
            val base = ContextThemeWrapper(applicationContext, this.baseContext.theme)
            val serviceThemedContext: Context = ContextThemeWrapper(base, R.style.ArdTheme)
            val newPlayerView = PlayerView(serviceThemedContext)
            playerView = newPlayerView

            newPlayerView.foregroundService = this
            newPlayerView.allowFullscreen = allowFullscreen
            newPlayerView.isForceControlsVisible = forceControlsVisible
            
            // The cast controller is created only together with a new player and shares the
            // service scope.
            if (useCast) {
                castController = CastController(newPlayerView, scope, this)
            }
            PlayerBinder(newPlayerView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        AppLogger.info(TAG, "onDestroy")

        ForegroundObserver.unregister(this)
        castController?.release()
        castController = null
        playerView?.release()
        playerView = null
        // The scope is cancelled last, after the cast controller that uses it has been released.
        scope.cancel()
    }

    override fun onRebind(intent: Intent?) {
        bound = true
        startExplicitly()
        AppLogger.info(TAG, "onRebind")

        // Resumes the casting suspended in onUnbind; the rebind intent's extras are not read
        // again.
        castController?.setSuspended(false)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        AppLogger.info(TAG, "onUnbind")

        // Clearing bound is what allows stopIfUnbound to stop the service; the player is only
        // paused here, not released.
        bound = false
        castController?.setSuspended(true)
        playerView?.pause()

        // true so that onRebind is called on the next bind
        return true
    }

    companion object {
        private const val TAG = "[ArdPlayerService]"
    }
}
