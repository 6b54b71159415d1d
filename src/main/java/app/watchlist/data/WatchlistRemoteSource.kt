/*
 * Declares the remote watchlist calls, each answering with a WatchlistEntity, whether it reads,
 * deletes or adds an item.
 */
package app.watchlist.data

import app.progress.WatchlistEntity
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import io.reactivex.Single

interface WatchlistRemoteSource {
    fun fetchWatchlist(page: Int, size: Int): Single<WatchlistEntity>
    fun deleteWatchlistItem(videoId: String): Single<WatchlistEntity>
    fun postWatchlistItem(item: VideoPlaylistEntity): Single<WatchlistEntity>
}
