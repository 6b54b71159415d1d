package app.watchlist.data

import app.progress.WatchlistEntity
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import g.b.t

/**
 * Each call yields a WatchlistEntity built from the server's response.
 */
interface WatchlistRemoteSource {
    fun fetchWatchlist(page: Int, size: Int): t<WatchlistEntity>
    fun deleteWatchlistItem(videoId: String): t<WatchlistEntity>
    fun postWatchlistItem(item: VideoPlaylistEntity): t<WatchlistEntity>
}
