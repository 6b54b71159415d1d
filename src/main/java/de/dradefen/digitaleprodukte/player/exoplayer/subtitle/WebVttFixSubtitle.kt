/*
 * Serves ExoPlayer's Subtitle lookups from a fixed cue list: the player asks for the next time the
 * shown cues change, and at each such time for the cues active then. Both lookups scan their lists
 * linearly.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo

/**
 * The cues WebVttFixDecoder read from one WebVTT file. Each cue is shown from its start time up to,
 * not including, its end time.
 */
class WebVttFixSubtitle(private val cues: List<WebvttCueInfo>) : Subtitle {

    /**
     * Every start and end time once, in ascending order: the times at which the shown cues change.
     */
    private val eventTimesUs: LongArray =
        cues.flatMap { listOf(it.startTimeUs, it.endTimeUs) }.distinct().sorted().toLongArray()

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // Strictly greater, so at exactly an event time the next one is returned; with times 1000
        // and 3000, asking at 1000 gives index 1.
        val index = eventTimesUs.indexOfFirst { it > timeUs }
        return if (index == -1) C.INDEX_UNSET else index
    }

    override fun getEventTimeCount(): Int {
        return eventTimesUs.size
    }

    override fun getEventTime(index: Int): Long {
        return eventTimesUs[index]
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // Overlapping cues are returned together, in list order.
        return cues.filter { timeUs >= it.startTimeUs && timeUs < it.endTimeUs }.map { it.cue }
    }
}
