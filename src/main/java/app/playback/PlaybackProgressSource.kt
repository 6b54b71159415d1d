package app.playback

import app.data.playback.HistoryLocalSource
import g.b.f_2

class PlaybackProgressSource(
    private val source: HistoryLocalSource,
) {

    /**
     * Returns the history source's timestamp stream for videoId as is.
     */
    fun getProgress(videoId: String): f_2<Long> {
        return source.observeTimestamp(videoId)
    }
}
