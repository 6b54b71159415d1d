package app.watchlist.data

import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import g.b.f_2
import g.b.t

/**
 * Paged reads and watchlist writes; a localOnly flag skips the pending sync row for that video.
 */
interface WatchlistStore {
    fun getWatchlistPage(page: Int, size: Int): t<List<VideoPlaylistEntity>>
    fun observeIsWatchlisted(videoId: String): f_2<Boolean>

    fun clearWatchlist(): t<Boolean>
    fun addToWatchlist(videoId: String, localOnly: Boolean): t<Boolean>

    /**
     * Last watchlist change time, read and written as a Long.
     */
    fun getWatchlistTimestamp(): Long

    fun isInLocalWatchlist(videoId: String): Boolean
    fun addWatchlistItem(item: VideoPlaylistEntity, localOnly: Boolean): t<Boolean>

    fun isStoredInWatchlist(videoId: String): Boolean
    fun removeFromWatchlist(videoId: String)

    fun setWatchlistTimestamp(timestamp: Long)
}
