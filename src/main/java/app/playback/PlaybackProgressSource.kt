/*
 * Exposes a video's stored playback timestamp as a stream by delegating directly to the history
 * source.
 */
package app.playback

import app.data.playback.HistoryLocalSource
import io.reactivex.Flowable

class PlaybackProgressSource(
    private val source: HistoryLocalSource,
) {

    fun getProgress(videoId: String): Flowable<Long> {
        return source.observeTimestamp(videoId)
    }
}
