/*
 * Declares local watchlist storage: paged and observed reads run as reactive streams, database
 * writes return Single<Boolean>, and sync-record lookups, removal and the timestamp accessors are
 * plain synchronous calls.
 */
package app.watchlist.data

import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface WatchlistStore {
    fun getWatchlistPage(page: Int, size: Int): Single<List<VideoPlaylistEntity>>
    fun observeIsWatchlisted(videoId: String): Flowable<Boolean>

    fun clearWatchlist(): Single<Boolean>
    fun addToWatchlist(videoId: String, localOnly: Boolean): Single<Boolean>

    fun getWatchlistTimestamp(): Long

    fun isInLocalWatchlist(videoId: String): Boolean
    fun addWatchlistItem(item: VideoPlaylistEntity, localOnly: Boolean): Single<Boolean>

    fun isStoredInWatchlist(videoId: String): Boolean
    fun removeFromWatchlist(videoId: String)

    fun setWatchlistTimestamp(timestamp: Long)
}
