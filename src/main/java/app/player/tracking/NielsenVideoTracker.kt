/*
 * Forwards player events to the Nielsen AppSdk. Each video's channel info and content metadata are
 * built when it starts playing; the tracker then sends play and loadMetadata, calls stop on pause,
 * buffering or stop, and end on finish or when a live stream stops. Playhead positions go to the
 * SDK, and non-live positions are kept per contentId so a later start can resume instead of
 * sending a new play. playReportPending limits play to once until a stop or finish re-arms it. If
 * the AppSdk cannot be built, nielsenSdk stays null and every SDK call is skipped.
 */
package app.player.tracking

import android.content.Context
import app.logging.Logger
import com.nielsen.app.sdk.AppSdk
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import org.json.JSONObject

internal class NielsenVideoTracker(
    context: Context,
    debugEnabled: Boolean,
    appVersion: String,
    appId: String,
    appName: String,
    logger: Logger = Logger()
) : PlayerEventListener() {

    private var contentMetadata = JSONObject()
    private var channelInfo = JSONObject()

    /**
     * Last non-zero playhead per contentId for non-live videos. onPlaying reads it to choose
     * between a fresh start and a resume, and onFinished removes it.
     */
    private val videoPositions: MutableMap<String, Long> = mutableMapOf<String, Long>()
    private val appId: String
    private val appName: String
    private val appVersion: String

    private val debugEnabled: Boolean

    /**
     * Cleared after each sendPlayEvent call, and set again by onStopped when it stops, by
     * onFinished and by a fresh start in onPlaying.
     */
    private var playReportPending = true
    private val context: Context

    private var nielsenSdk: AppSdk? = null

    private val logger: Logger

    init {
        this.context = context
        this.debugEnabled = debugEnabled
        this.appVersion = appVersion
        this.appId = appId
        this.appName = appName
        this.logger = logger
        // Any Throwable from building the config or the SDK is logged with its message, or empty
        // text, and leaves nielsenSdk null.
        try {
            var config = JSONObject()
                .put("appid", appId)
                .put("appname", appName)
                .put("appversion", appVersion)
            if (debugEnabled) {
                config = config.put("nol_devDebug", "DEBUG")
            }
            config = config.put("sfcode", "eu")
            nielsenSdk = AppSdk(this.context, config, NullNielsenListener)
        } catch (e: Throwable) {
            logger.error(
                NielsenVideoTracker::class.java.simpleName,
                if (e.message != null) e.message!! else ""
            )
        }
    }

    /**
     * Sends play at most once until the flag is set again; the flag is cleared even when nothing
     * was sent.
     */
    private fun sendPlayEvent() {
        if (playReportPending) {
            logger.debug(TAG, "Play: $channelInfo")
            nielsenSdk?.play(channelInfo)
        }
        playReportPending = false
    }

    private fun putChannelName(video: PlayerVideo) {
        channelInfo.put("channelname", video.channel)
    }

    /**
     * With nielsenParams present, assetid (contentId from atiParams, else video.contentId) is put
     * into that map and the metadata is copied from it; otherwise the metadata is built field by
     * field. Length is 86400 seconds for live, else duration / 1000, so 5400000 becomes 5400.
     */
    private fun buildContentMetadata(video: PlayerVideo) {
        if (video.nielsenParams.isNotEmpty()) {
            val contentMetadataMap = video.nielsenParams
            contentMetadataMap.put("assetid", video.atiParams["contentId"] ?: video.contentId)
            contentMetadata = JSONObject(video.nielsenParams)
        } else {
            val videoLengthSeconds = if (video.isLive) 24 * 60 * 60L else video.duration / 1000
            val contentId : String = video.atiParams["contentId"] ?: video.contentId
            val metadata: JSONObject = JSONObject()
                .put("type", "content")
                .put("assetid", contentId)
                .put("program", video.seriesName)
                .put("shortTitle", video.title)
                .put("length", videoLengthSeconds)
                .put("nol_c2", "p2,N")
                .put("nol_c7", "p7,$contentId")
                .put("nol_c8", videoLengthSeconds)
                .put("nol_c9", video.title)
                .put("nol_c10", video.channel)
                .put("nol_c12", "p12,Content")
                .put("nol_c18", if (video.isLive) "Y" else "N")
            contentMetadata = metadata
        }
    }

    /**
     * stop runs only when getSession for this contentId is non-null and getState() is 0, and it
     * re-arms the play report. Live streams also get end, whatever those conditions are.
     */
    override fun onStopped(video: PlayerVideo?) {
        if (getSession(video!!.contentId) != null && getState() == 0) {
            logger.debug(TAG, "Stop - close")
            nielsenSdk?.stop()
            playReportPending = true
        }
        if (video.isLive) {
            logger.debug(TAG, "End - finishing live stream")
            nielsenSdk?.end()
        }
        super.onStopped(video)
    }

    /**
     * Only buffering = true can stop the SDK, under the same two conditions as onStopped; the play
     * flag is left unchanged here.
     */
    override fun onBuffering(video: PlayerVideo?, isBuffering: Boolean, isPlaying: Boolean) {
        if (isBuffering) {
            if (getSession(video!!.contentId) != null && getState() == 0) {
                logger.debug(TAG, "Stop - buffering")
                nielsenSdk?.stop()
            }
        }
        super.onBuffering(video, isBuffering, isPlaying)

        logger.debug(TAG, "Buffering: " + isBuffering + ", " + video!!.title)
    }

    override fun onPaused(video: PlayerVideo?) {
        if (getSession(video!!.contentId) != null && getState() == 0) {
            logger.debug(TAG, "Stop - pause")
            nielsenSdk?.stop()
        }
        super.onPaused(video)
    }

    /**
     * Removing the saved position makes the next onPlaying of this content a fresh start with a
     * play event.
     */
    override fun onFinished(video: PlayerVideo?) {
        videoPositions.remove(video!!.contentId)
        if (getState() == 0) {
            logger.debug(TAG, "Session end for: " + video.title)
            nielsenSdk?.end()
        }
        super.onFinished(video)
        playReportPending = true
    }

    /**
     * channelInfo and contentMetadata are rebuilt first so that play and loadMetadata describe
     * this video. With a non-null getSession result, play is sent only if getState() is not 0 and
     * the flag is set.
     */
    override fun onPlaying(video: PlayerVideo?, isPlaying: Boolean) {
        val activeVideo: PlayerVideo? = getSession(video!!.contentId)
        putChannelName(video)
        buildContentMetadata(video)
        if (activeVideo != null) {
            if (getState() != 0) {
                sendPlayEvent()
            }
            logger.debug(TAG, "Loading metadata " + contentMetadata)
            nielsenSdk?.loadMetadata(contentMetadata)
        } else {
            // Without a saved position the flag is forced on so play is sent; with one, play is
            // suppressed. Example: a saved 120 loads the metadata and sets the playhead to 120;
            // with no saved position and getSessionCount() 0, the playhead is set to 0.
            val resumePosition = videoPositions[video.contentId] ?: 0L
            if (resumePosition == 0L) {
                playReportPending = true
                sendPlayEvent()
            } else {
                playReportPending = false
            }
            logger.debug(TAG, "Loading metadata " + contentMetadata)
            nielsenSdk?.loadMetadata(contentMetadata)
            if (getSessionCount() == 0 && !video.isLive && resumePosition == 0L) {
                logger.debug(TAG, "PlayheadPosition update: " + 0)
                nielsenSdk?.setPlayheadPosition(0L)
            } else if (!video.isLive && resumePosition != 0L) {
                logger.debug(TAG, "Resuming video")
                logger.debug(TAG, "PlayheadPosition update: " + resumePosition)
                nielsenSdk?.setPlayheadPosition(resumePosition)
            }
        }
        super.onPlaying(video, isPlaying)
    }

    /**
     * Live positions are divided by 1000 (5000 becomes 5) and others pass unchanged; only non-zero
     * non-live positions are saved for resume.
     */
    override fun onPositionChanged(video: PlayerVideo?, videoPosition: Long) {
        super.onPositionChanged(video, videoPosition)
        val newVideoPosition = if (video!!.isLive) videoPosition / 1000 else videoPosition
        logger.debug(TAG, "PlayheadPosition update: $newVideoPosition")
        nielsenSdk?.setPlayheadPosition(newVideoPosition)
        if (newVideoPosition != 0L && !video.isLive) {
            videoPositions.put(video.contentId, videoPosition)
        }
    }

    /**
     * Calls onStopped after the base call, so the base listener also receives a stopped event and
     * the SDK may get stop and, for live, end.
     */
    override fun onError(video: PlayerVideo?, throwable: Throwable?) {
        super.onError(video, throwable)

        onStopped(video)
        logger.debug(TAG, "Error: " + video!!.title)
    }

    companion object {
        private const val TAG: String = "NielsenTracking"
    }
}
