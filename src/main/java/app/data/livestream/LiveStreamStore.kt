package app.data.livestream

import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import g.b.t

/**
 * Storage for live streams; DatabaseLiveStreamStore keeps them in the app database.
 */
interface LiveStreamStore {
    fun saveStreams(streams: List<LiveStreamEntity>): t<Boolean>

    fun loadStreams(): t<List<LiveStreamEntity>>
}
