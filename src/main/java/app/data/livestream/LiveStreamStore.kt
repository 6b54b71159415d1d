package app.data.livestream

import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import io.reactivex.Single

/**
 * Contract for storing a list of live streams and reading the stored list back.
 */
interface LiveStreamStore {
    fun saveStreams(streams: List<LiveStreamEntity>): Single<Boolean>

    fun loadStreams(): Single<List<LiveStreamEntity>>
}
