package app.player.tracking

import app.logging.ErrorHandler
import app.logging.SafeRunner
import de.dradefen.ardmediathek.tracking.events.TrackingCallback
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Fans each player event out to every registered listener. Each listener gets its own
 * SafeRunner.execute call with scheduler as the error handler, so whatever that runner does with a
 * failure stays with that listener, and the loop moves on to the next.
 */
class EventBroadcaster(
    private val scheduler: ErrorHandler,
) : TrackingCallback {
    /**
     * Listeners are called in registration order. There is no removal and no duplicate check, so a
     * listener added twice is called twice. The list is not synchronized. A callback must not call
     * addListener, because adding during forEach makes the iterator throw
     * ConcurrentModificationException.
     */
    private val listeners = mutableListOf<PlayerEventListener>()

    /**
     * The TrackingCallback start is forwarded as onPlay.
     */
    override fun onStart() {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPlay()
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * The TrackingCallback stop becomes onPause, not onStop. listener.onStop is reached only
     * through notifyStopped.
     */
    override fun onStop() {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPause()
                },
                errorHandler = scheduler
            )
        }
    }

    fun addListener(listener: PlayerEventListener) {
        listeners.add(listener)
    }

    fun notifySegmentChanged(
        playerVideo: PlayerVideo,
        segmentIndex: Int,
        isLastSegment: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onSegmentChanged(playerVideo, segmentIndex, isLastSegment)
                },
                errorHandler = scheduler
            )
        }
    }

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

    fun notifyPrepared(
        playerVideo: PlayerVideo
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onPrepared(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyQualityChanged(
        playerVideo: PlayerVideo,
        qualityIndex: Int
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onQualityChanged(playerVideo, qualityIndex)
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

    fun notifyResumed(
        playerVideo: PlayerVideo
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onResumed(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyFullscreenChanged(
        playerVideo: PlayerVideo,
        fullscreen: Boolean
    ) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onFullscreenChanged(playerVideo, fullscreen)
                },
                errorHandler = scheduler
            )
        }
    }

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

    fun notifyStopped(playerVideo: PlayerVideo) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onStop(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    fun notifyMediaLoaded(playerVideo: PlayerVideo) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onMediaLoaded(playerVideo)
                },
                errorHandler = scheduler
            )
        }
    }

    /**
     * This is the only notify method without a PlayerVideo, matching onMuteChanged.
     */
    fun notifyMuteChanged(muted: Boolean) {
        listeners.forEach { listener ->
            SafeRunner.execute(
                block = {
                    listener.onMuteChanged(muted)
                },
                errorHandler = scheduler
            )
        }
    }

    companion object
}
