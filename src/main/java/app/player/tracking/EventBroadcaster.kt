/*
 * Fans out player and app lifecycle events to every registered PlayerEventListener. The player
 * side calls one notify method per event, and the TrackingCallback hooks onStart and onStop reach
 * listeners the same way. Each method walks the shared listener list in registration order and
 * passes each listener call to SafeRunner.execute, with the injected scheduler as its error
 * handler. Listeners must be added before the events they should receive, since nothing is stored
 * or replayed.
 */
package app.player.tracking

import app.logging.ErrorHandler
import app.logging.SafeRunner
import de.dradefen.ardmediathek.tracking.events.TrackingCallback
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * The scheduler is never called directly here; it is only handed to SafeRunner.execute as the
 * errorHandler argument.
 */
class EventBroadcaster(
    private val scheduler: ErrorHandler,
) : TrackingCallback {
    /**
     * Registration order is notification order, and the list is never cleared or shrunk. Adding
     * the same listener twice makes it receive each event twice. With no listeners, every notify
     * method returns without doing anything.
     */
    private val listeners = mutableListOf<PlayerEventListener>()

    /**
     * The TrackingCallback start is forwarded as onAppForeground.
     */
    override fun onStart() {
        // Each listener gets its own SafeRunner.execute call, rather than one call wrapping the
        // whole loop, so the helper sees each listener's call as a separate block.
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onAppForeground()
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * The TrackingCallback stop becomes onAppBackground.
     */
    override fun onStop() {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onAppBackground()
                },
                errorHandler = scheduler
            )
        }
    }

    fun addListener(listener: PlayerEventListener) {
        // Appends without any check, so a listener added mid-session only sees events notified
        // after this call.
        listeners.add(listener)
    }

    /**
     * The bitrate and trickplay values are forwarded unchanged, with no range check or conversion
     * here.
     */
    fun notifyBitrateChanged(
        playerVideo: PlayerVideo,
        bitrate: Int,
        trickplay: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onBitrateChanged(playerVideo, bitrate, trickplay)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * Both flags are forwarded as given. Pairing a true isBuffering with a later false one is left
     * to the caller.
     */
    fun notifyBuffering(
        playerVideo: PlayerVideo,
        isBuffering: Boolean,
        isInitial: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onBuffering(playerVideo, isBuffering, isInitial)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyFinished(
        playerVideo: PlayerVideo
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onFinished(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * The droppedFrames value is passed on as received, whether the caller supplies a running
     * total or a delta.
     */
    fun notifyFramesDropped(
        playerVideo: PlayerVideo,
        droppedFrames: Int
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onFramesDropped(playerVideo, droppedFrames)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifySeekStarted(
        playerVideo: PlayerVideo,
        isForward: Boolean,
        isUserInitiated: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onSeekStarted(playerVideo, isForward, isUserInitiated)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyPaused(
        playerVideo: PlayerVideo
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPaused(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyPlaying(
        playerVideo: PlayerVideo,
        fullscreen: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPlaying(playerVideo, fullscreen)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * The error is only delivered to listeners. This method neither rethrows it nor passes it to
     * the scheduler itself.
     */
    fun notifyError(
        playerVideo: PlayerVideo,
        error: Throwable
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onError(playerVideo, error)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * The positionSeconds value arrives already in seconds, and no unit conversion happens here.
     */
    fun notifyPositionChanged(
        playerVideo: PlayerVideo,
        positionSeconds: Long
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPositionChanged(playerVideo, positionSeconds)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifySeeked(playerVideo: PlayerVideo) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onSeeked(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * Stopping is reported as its own event, separate from notifyFinished and notifyPaused, so
     * listeners receive whichever one the caller chooses to send.
     */
    fun notifyStopped(playerVideo: PlayerVideo) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onStopped(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * This is the only notify method without a PlayerVideo, matching onSubtitlesVisibilityChanged.
     */
    fun notifySubtitlesVisibilityChanged(visible: Boolean) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onSubtitlesVisibilityChanged(visible)
                },
                errorHandler = scheduler
            )
        }
    }

    companion object
}
