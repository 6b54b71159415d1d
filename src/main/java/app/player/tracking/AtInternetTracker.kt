package app.player.tracking

import app.logging.Logger
import com.atinternet.tracker.LiveVideo
import com.atinternet.tracker.LiveVideos
import com.atinternet.tracker.MediaPlayer
import com.atinternet.tracker.RichMedia
import com.atinternet.tracker.Tracker
import com.atinternet.tracker.Video
import com.atinternet.tracker.Videos
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker as EventsTracker
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

/**
 * Tracks player media start/stop and other events via the ATInternet Tracker. Also tells
 * apps events module
 *
 * @property level2    default ATInternet tracking level 2
 * @property tracker   internal ATInternet tracker
 * @property events    events tracker
 */
class AtInternetTracker(
    private val tracker: Tracker,
    private val events: EventsTracker,
    private val level2: Int = 59,
    private val logger: Logger = Logger()
) : PlayerEventListener() {
    companion object Statics {
        private const val TAG: String = "ATInternet"
        private const val CONTENT_ID: String = "contentId"
        private const val LRA: String = "lra"
        private const val CHANNEL: String = "channel"
        private const val SHOW: String = "show"
    }

    private val mediaPlayer: MediaPlayer
    private var videos: Videos
    private var liveVideos: LiveVideos
    private var video: Video
    private var liveVideo: LiveVideo
    private var lastClip: PlayerVideo? = null
    private var lastLive: PlayerVideo? = null

    /**
     * The player and both media slots are created before any callback can arrive; the offline and
     * storage settings apply to the whole Tracker, not only this player.
     */
    init {
        val player = tracker.Players().add()
        mediaPlayer = player
        videos = player.Videos()
        liveVideos = player.LiveVideos()
        video = createVideo()
        liveVideo = createLiveVideo()

        tracker.setOfflineMode(Tracker.OfflineMode.required, null, true)
        tracker.setConfig("storage", "required", null)
        tracker.setDefaultListener()
    }

    private fun createLiveVideo(): LiveVideo {
        // Replaces the current live item with a new empty one, so later events report on the new
        // object.
        liveVideo = liveVideos.add("")
        return liveVideo
    }

    private fun createVideo(): Video {
        video = videos.add("", 0)
        return video
    }

    override fun onStopped(video: PlayerVideo?) {
        // State is read before super overwrites it; a stop is sent only if the previous event was
        // a play (0) or a pause (1).
        val shouldStop = getState() == 0 || getState() == 1
        super.onStopped(video)

        if (shouldStop) {
            // Remembering the live video lets the next play event for the same video reuse
            // liveVideo instead of creating a new one.
            if (video!!.isLive) {
                this.liveVideo.sendStop()
                lastLive = video
            } else {
                this.video.sendStop()
            }
            logger.debug(TAG, "Stopping: " + video.title)
        }
    }

    override fun onSubtitlesVisibilityChanged(visible: Boolean) {
        events.setSubtitlesEnabled(visible)
    }

    override fun onSeeked(video: PlayerVideo?) {
        super.onSeeked(video)

        if (video!!.isLive) {
            liveVideo.sendMove()
        } else {
            this.video.sendMove()
        }
        logger.debug(TAG, "Seek: " + video.title)
    }

    override fun onBuffering(video: PlayerVideo?, buffering: Boolean, seek: Boolean) {
        // Info is sent when the previous state is 0, or when buffering repeats (state 4) for a
        // video that still has a session.
        val isResumed =
            getSession(video!!.contentId) != null && getState() == 4
        val shouldSend = getState() == 0 || isResumed
        super.onBuffering(video, buffering, seek)

        if (shouldSend) {
            if (video.isLive) {
                liveVideo.sendInfo(buffering)
            } else {
                this.video.sendInfo(buffering)
            }
            logger.debug(TAG, "Buffering: " + buffering)
        }
    }

    override fun onPaused(video: PlayerVideo?) {
        // A pause is sent only when the previous event was a play.
        val shouldPause = getState() == 0
        super.onPaused(video)

        if (shouldPause) {
            if (video!!.isLive) {
                liveVideo.sendPause()
                lastLive = video
            } else {
                this.video.sendPause()
            }
            logger.debug(TAG, "Pausing: " + video.title)
        }
    }

    override fun onFinished(video: PlayerVideo?) {
        super.onFinished(video)

        // A finished clip is stopped and kept in lastClip, so a following play event for
        // the same clip resends the view instead of building a new video.
        if (!video!!.isLive) {
            this.video.sendStop()
            lastClip = video
        }
    }

    override fun onPlaying(video: PlayerVideo?, fullscreen: Boolean) {
        // Session and state are read before super registers this video.
        val hasSession = getSession(video!!.contentId) != null
        val wasResumed = hasSession && getState() == 4
        // The same clip resends the view and clears lastClip. A different live video or clip gets
        // a fresh tracking object. Otherwise the current object is kept. Equality follows
        // PlayerVideo.equals.
        if (lastClip != null && !lastClip!!.isLive && lastClip == video) {
            events.resendView()
            lastClip = null
        } else if (video.isLive && video != lastLive) {
            createLiveVideo()
        } else if (!video.isLive && video != lastClip) {
            createVideo()
        }

        // Super stores the session and sets state 0, which onBuffering, onPaused and
        // onStopped test next.
        super.onPlaying(video, fullscreen)

        if (!video.isLive) {
            val rm = this.video

            // Missing atiParams entries become null. The label still appends them as text, so a
            // missing id gives "Title__null".
            val atId: String? = video.atiParams[CONTENT_ID]
            val lra: String? = video.atiParams[LRA]
            val channel: String? = video.atiParams[CHANNEL]
            val show: String? = video.atiParams[SHOW]

            rm.setBroadcastMode(RichMedia.BroadcastMode.Clip)
            rm.setMediaLevel2(level2)
            rm.setMediaLabel(video.title + "__" + atId)
            rm.setMediaTheme1(lra)
            rm.setMediaTheme2(channel)
            rm.setMediaTheme3(show)
            // Only clips get a duration, truncated to Int.
            rm.setDuration(video.duration.toInt())
            rm.setEmbedded(false)

            // Nothing is sent while buffering for a video that has a session. Otherwise a video
            // with a session resumes, and a new one plays.
            if (!wasResumed) {
                if (hasSession) {
                    rm.sendResume()
                    logger.debug(TAG, "Resuming: " + video.title)
                } else {
                    rm.sendPlay()
                    logger.debug(TAG, "Starting: " + video.title)
                }
            }
        } else {
            val rm = liveVideo

            val atId: String? = video.atiParams[CONTENT_ID]
            val lra: String? = video.atiParams[LRA]
            val channel: String? = video.atiParams[CHANNEL]
            val show: String? = video.atiParams[SHOW]

            rm.setBroadcastMode(RichMedia.BroadcastMode.Live)
            rm.setMediaLevel2(level2)
            rm.setMediaLabel(video.title + "__" + atId)
            rm.setMediaTheme1(lra)
            rm.setMediaTheme2(channel)
            rm.setMediaTheme3(show)
            rm.setEmbedded(false)

            if (!wasResumed) {
                if (hasSession) {
                    rm.sendResume()
                    logger.debug(TAG, "Resuming: " + video.title)
                } else {
                    rm.sendPlay()
                    logger.debug(TAG, "Starting: " + video.title)
                }
            }
        }
    }

    override fun onError(video: PlayerVideo?, error: Throwable?) {
        // Runs this class's onStopped first, so an active item is stopped and its session
        // dropped before the state becomes 5.
        onStopped(video!!)
        super.onError(video, error)
    }
}
