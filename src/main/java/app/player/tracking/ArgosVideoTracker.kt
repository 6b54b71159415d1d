/*
 * Reports video playback to an analytics session. Player events open a session, log playback
 * states with the last known playhead and bitrate, add dropped frames and log error events, and
 * finish the session on stop, finish or app background. The session, the last state, the current
 * video, the playhead and the bitrate are shared between the handlers, and -1 marks a playhead or
 * bitrate that is not yet known. A session opens only after a successful Argos.init, on the first
 * seek-start, buffering or playing event, and restarts when a different video arrives.
 */
package app.player.tracking

import app.analytics.Tracker2 as Argos
import app.analytics.ArgosSession
import app.analytics.PlaybackState
import app.analytics.SessionConfig
import app.analytics.Severity
import app.logging.Logger
import com.google.android.exoplayer2.ExoPlaybackException
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import org.json.JSONObject

/**
 * appKey may be null and is passed to Argos.init unchanged.
 */
internal class ArgosVideoTracker(
    private val appId: String,
    private val appVersion: String,
    private val clientId: String,
    private val playerVersion: String,
    private val distributionPath: String,
    private val appKey: String? = null,
    logger: Logger = Logger()
) : PlayerEventListener() {

    /**
     * Null when no session is open; every logging call uses session?., so events that arrive
     * without a session are dropped.
     */
    private var session: ArgosSession? = null
    /**
     * Set by the seek, buffering, pause, play and error handlers. onBitrateChanged re-logs it on
     * the first bitrate, and onPositionChanged checks it for PLAYING.
     */
    private var sessionState: PlaybackState? = null

    /**
     * Compared with != in restartSessionIfChanged to detect a video change; cleared by
     * stopSession.
     */
    private var currentVideo: PlayerVideo? = null

    /**
     * -1 means not yet known. Both values go to logState as they are, so states logged before the
     * first position or bitrate carry -1.
     */
    private var playheadSeconds: Int = -1
    private var bitrateKbps: Int = -1

    /**
     * False when Argos.init threw; no session is ever started then, so every session?. call is
     * skipped.
     */
    private var initialized: Boolean = false

    private val logger: Logger = logger

    init {
        // Only IllegalArgumentException is caught; any other exception from init propagates out of
        // the constructor.
        try {
            Argos.init(appId, appKey, appVersion, clientId)
            initialized = true
        } catch (e: IllegalArgumentException) {
            logger.error(TAG, "Argos.init() failed due to illegal parameters")
            initialized = false
        }
    }

    /**
     * CONNECTING is logged with playhead and bitrate -1 because neither is known at start.
     */
    private fun startSession(video: PlayerVideo, offline: Boolean) {
        logger.debug(TAG, "Starting session")
        session = Argos.getInstance().startSession(buildSessionData(video, offline))
        session?.logState(PlaybackState.CONNECTING, -1, -1)
    }

    /**
     * Finishes the session and resets every per-session field, so the next seek, buffering or play
     * event takes the session == null branch and opens a fresh session.
     */
    private fun stopSession() {
        logger.debug(TAG, "Stopping session")
        session?.finish()
        session = null
        sessionState = null
        bitrateKbps = -1
        playheadSeconds = -1
        currentVideo = null
    }

    /**
     * metadataId, lra and contentId come from atiParams and default to an empty string when
     * absent; offline is stored as the text true or false.
     */
    private fun buildSessionData(
        video: PlayerVideo,
        offline: Boolean
    ): SessionConfig {
        val metadata = JSONObject()
        val params = video.atiParams
        val metadataId: String = params["metadataId"] ?: ""
        metadata.put("lra", params["lra"] ?: "")
        metadata.put("contentId", params["contentId"] ?: "")
        metadata.put("ausspielweg", distributionPath)
        metadata.put("playerVersion", playerVersion)
        metadata.put("offline", offline.toString())
        logger.debug(
            TAG, "Session metadata: $metadata"
        )
        return SessionConfig(
            video.streamUrl,
            video.title,
            video.seriesName,
            "",
            "",
            "",
            metadataId,
            clientId,
            metadata
        )
    }

    /**
     * Restarts only when a different video follows a known one. With currentVideo null (the first
     * event, or after stopSession) nothing happens here, because the callers' session == null
     * branch does the starting.
     */
    private fun restartSessionIfChanged(video: PlayerVideo, offline: Boolean) {
        if (currentVideo != video && currentVideo != null) {
            stopSession()
            startSession(video, offline)
        }
    }

    override fun onAppBackground() {
        super.onAppBackground()
        // The session ends without logging a final state, unlike onStopped and
        // onFinished.
        stopSession()
    }

    /**
     * video!! throws if the player passes null. The handler opens or restarts the session, then
     * records the video so later events can detect a change.
     */
    override fun onSeekStarted(video: PlayerVideo?, loading: Boolean, offline: Boolean) {
        super.onSeekStarted(video!!, loading, offline)
        if (session == null && initialized) {
            startSession(video, offline)
        } else if (session != null) {
            restartSessionIfChanged(video, offline)
        }
        currentVideo = video
    }

    /**
     * STOP is logged before stopSession because stopSession nulls the session and resets playhead
     * and bitrate to -1.
     */
    override fun onStopped(video: PlayerVideo?) {
        super.onStopped(video!!)

        session?.logState(PlaybackState.STOP, playheadSeconds, bitrateKbps)
        stopSession()
    }

    override fun onFramesDropped(video: PlayerVideo?, frames: Int) {
        super.onFramesDropped(video!!, frames)

        logger.debug(TAG, "Video frames dropped: $frames")
        session?.addDroppedCount(frames)
    }

    override fun onSeeked(video: PlayerVideo?) {
        super.onSeeked(video!!)

        session?.logState(PlaybackState.SEEKING, playheadSeconds, bitrateKbps)
        logger.debug(TAG, "Video seeking")
        sessionState = PlaybackState.SEEKING
    }

    /**
     * Only buffering = true acts. When this call opens the session, only CONNECTING is logged and
     * not BUFFERING. currentVideo is updated even when buffering is false.
     */
    override fun onBuffering(video: PlayerVideo?, buffering: Boolean, offline: Boolean) {
        super.onBuffering(video!!, buffering, offline)

        if (buffering) {
            if (session == null && initialized) {
                startSession(video, offline)
            } else if (session != null) {
                restartSessionIfChanged(video, offline)
                logger.debug(TAG, "Buffering")
                session?.logState(PlaybackState.BUFFERING, playheadSeconds, bitrateKbps)
                sessionState = PlaybackState.BUFFERING
            }
        }
        currentVideo = video
    }

    override fun onBitrateChanged(video: PlayerVideo?, bitrate: Int, trickplay: Boolean) {
        super.onBitrateChanged(video!!, bitrate, trickplay)

        // Integer division turns 2500000 into 2500, and any value under 1000 into 0. An unchanged
        // value logs nothing. The first value after a start (bitrateKbps -1) re-logs sessionState
        // with the new bitrate; later changes, such as 2500 to 1200, log SWITCHED.
        val newBitrateKbps = bitrate / 1000
        if (newBitrateKbps != bitrateKbps) {
            if (bitrateKbps == -1) {
                session?.logState(sessionState!!, playheadSeconds, newBitrateKbps)
                logger.debug(TAG, "Stream bitrate $newBitrateKbps kbps")
            } else {
                session?.logState(PlaybackState.SWITCHED, playheadSeconds, newBitrateKbps)
                logger.debug(TAG, "Stream bitrate changed to: $newBitrateKbps kbps")
            }
        }
        // Stored even without a session, so the value carries into later states.
        bitrateKbps = newBitrateKbps
    }

    override fun onPaused(video: PlayerVideo?) {
        super.onPaused(video!!)

        session?.logState(PlaybackState.PAUSE, playheadSeconds, bitrateKbps)
        logger.debug(TAG, "Video paused")
        sessionState = PlaybackState.PAUSE
    }

    override fun onFinished(video: PlayerVideo?) {
        super.onFinished(video!!)

        logger.debug(TAG, "Video finished")
        // ENDED is logged before stopSession resets the playhead and bitrate.
        session?.logState(PlaybackState.ENDED, playheadSeconds, bitrateKbps)
        stopSession()
    }

    override fun onPlaying(video: PlayerVideo?, offline: Boolean) {
        super.onPlaying(video!!, offline)

        if (session == null && initialized) {
            startSession(video, offline)
        } else if (session != null) {
            restartSessionIfChanged(video, offline)
        }

        // PLAYING is held back until a position is known. onPositionChanged logs it on the
        // first position while sessionState is PLAYING.
        if (playheadSeconds != -1) {
            session?.logState(PlaybackState.PLAYING, playheadSeconds, bitrateKbps)
            logger.debug(TAG, "Video being played")
        }
        sessionState = PlaybackState.PLAYING
        currentVideo = video
    }

    /**
     * Logs the deferred PLAYING on the first position after onPlaying ran with no known position.
     * Example: onPlaying with playhead -1 logs nothing, position 12 then logs PLAYING at 12, and
     * position 13 only updates playheadSeconds.
     */
    override fun onPositionChanged(video: PlayerVideo?, positionSeconds: Long) {
        super.onPositionChanged(video!!, positionSeconds)

        if (playheadSeconds == -1 && sessionState == PlaybackState.PLAYING) {
            logger.debug(TAG, "Video being played")
            session?.logState(PlaybackState.PLAYING, positionSeconds.toInt(), bitrateKbps)
        }
        playheadSeconds = positionSeconds.toInt()
    }

    /**
     * Both video and e must be non-null, since !! throws otherwise. The ERROR state is logged
     * first, then at most one event chosen by the exception type.
     */
    override fun onError(video: PlayerVideo?, e: Throwable?) {
        super.onError(video!!, e!!)

        session?.logState(PlaybackState.ERROR, playheadSeconds, bitrateKbps)
        logger.debug(
            TAG,
            "Session error: ${e.message}"
        )
        sessionState = PlaybackState.ERROR

        // For ExoPlaybackException, the type selects severity and event name. Values other than 0 to 4 log
        // only the ERROR state.
        if (e is ExoPlaybackException) {
            when (e.type) {
                // Each event carries the cause's message when a cause exists, otherwise the
                // exception's own message.
                0 -> {
                    session?.logEvent(
                        Severity.CRITICAL,
                        "SourceError",
                        (e.cause ?: e).message
                    )
                }

                2 -> {
                    session?.logEvent(
                        Severity.WARNING,
                        "UnexpectedError",
                        (e.cause ?: e).message
                    )
                }

                1 -> {
                    session?.logEvent(
                        Severity.ERROR,
                        "RendererError",
                        (e.cause ?: e).message
                    )
                }

                3 -> {
                    session?.logEvent(
                        Severity.ERROR,
                        "RemoteError",
                        (e.cause ?: e).message
                    )
                }

                4 -> {
                    session?.logEvent(
                        Severity.CRITICAL,
                        "OutOfMemory",
                        (e.cause ?: e).message
                    )
                }
            }
        } else {
            // Any other throwable logs PlaybackError with its message, or an empty string when the
            // message is null.
            session?.logEvent(Severity.ERROR, "PlaybackError", if (e.message != null) e.message!! else "")
        }
    }

    companion object {
        private const val TAG: String = "ArgosVideoTracker"
    }
}
