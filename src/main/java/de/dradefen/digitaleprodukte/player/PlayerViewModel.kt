package de.dradefen.digitaleprodukte.player

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import de.dradefen.digitaleprodukte.player.exoplayer.ExoPlayerManager
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager

class PlayerViewModel(private val application: Application) : AndroidViewModel(application) {
    private var exoPlayerManager: ExoPlayerManager? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as one Runnable instance so removeCallbacks in stopPositionUpdates cancels exactly this
     * posted update, which posts itself again every 500 ms.
     */
    private val pauseTask: Runnable = object : Runnable {
        override fun run() {
            exoPlayerManager?.updatePosition()
            mainHandler.postDelayed(this, 500)
        }
    }

    fun getPlayerControls() : MediaSessionManager? = exoPlayerManager?.getMediaSourceFactory()

    /**
     * Created on the first call only; later calls return the same manager and ignore the
     * components passed.
     */
    fun getOrCreatePlayerManager(components: PlayerComponents?) : ExoPlayerManager {
        if( exoPlayerManager == null ){
            exoPlayerManager = ExoPlayerManager(application, this, components)
        }
        return exoPlayerManager!!
    }

    /**
     * Activates the session and schedules position updates every 500 ms.
     */
    fun startPositionUpdates() {
        getPlayerControls()?.setSessionActive(true)
        mainHandler.removeCallbacks(pauseTask)
        mainHandler.postDelayed(pauseTask, 500)
    }

    /**
     * Deactivates the session and cancels the scheduled position updates.
     */
    fun stopPositionUpdates() {
        getPlayerControls()?.setSessionActive(false)
        mainHandler.removeCallbacks(pauseTask)
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayerManager?.stop()
    }
}
