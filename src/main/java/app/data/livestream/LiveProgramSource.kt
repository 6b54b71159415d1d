package app.data.livestream

import app.livevideo.LiveVideoEntity
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import io.reactivex.Single

/**
 * Contract for loading live program data: now-playing entries, highlight streams and a channel's
 * events, each delivered as a Single.
 */
interface LiveProgramSource {
    fun getLiveNow(limit: Int): Single<List<LiveVideoEntity>>

    fun getHighlights(): Single<List<LiveStreamEntity>>

    fun getLiveEvents(channelId: String, limit: Int): Single<List<LiveVideoEntity>>
}
