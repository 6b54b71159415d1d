/*
 * Calls the watchlist API with the access token and user id read from the TokenStore on every
 * request, and converts each WatchlistResource response through one shared mapper. The mapper
 * turns every item into a VideoPlaylistEntity keyed by its crid with the parsed added time, sorts
 * the list newest first, and pairs it with the resource's parsed modified time.
 */
package app.watchlist.data

import app.api.WatchlistApi
import app.auth.storage.TokenStore
import app.network.toSingle
import app.progress.WatchlistEntity
import app.util.DateUtils
import de.dradefen.ardmediathek.api.model.ard.personalization.WatchlistResource
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import io.reactivex.Single

class WatchlistRemoteSourceImpl(
        private val apiConfig: TokenStore,
        private val watchlistService: WatchlistApi) : WatchlistRemoteSource {

    private fun toWatchlistResult(watchlistData: WatchlistResource): WatchlistEntity {
        val watchlist = ArrayList<VideoPlaylistEntity>()

        watchlistData.items.forEach {
            val item = VideoPlaylistEntity(it.itemCrid, DateUtils.parseIsoMillis(it.added))
            watchlist.add(item)
        }

        // Newest first: items added at 100 and 200 millis come out as 200, then 100.
        val sortedWatchlist = watchlist.sortedWith(TimestampDescComparator())
        return WatchlistEntity(sortedWatchlist, DateUtils.parseIsoMillis(watchlistData.modified))
    }

    override fun fetchWatchlist(page: Int, size: Int): Single<WatchlistEntity> {
        return watchlistService
                .getWatchlist(apiConfig.getAccessToken(), apiConfig.getUserId())
                .toSingle()
                .map { this.toWatchlistResult(it) }
    }

    override fun deleteWatchlistItem(videoId: String): Single<WatchlistEntity> {
        return watchlistService
                .removeWatchlistItem(apiConfig.getAccessToken(), apiConfig.getUserId(), videoId)
                .toSingle()
                .map { this.toWatchlistResult(it) }
    }

    override fun postWatchlistItem(item: VideoPlaylistEntity): Single<WatchlistEntity> {
        // Only the video id is sent, so the item's insertion time stays local.
        return watchlistService
                .addWatchlistItem(apiConfig.getAccessToken(), apiConfig.getUserId(), item.videoId)
                .toSingle()
                .map { this.toWatchlistResult(it) }
    }

    private class TimestampDescComparator : Comparator<VideoPlaylistEntity> {
        override fun compare(first: VideoPlaylistEntity, second: VideoPlaylistEntity): Int {
            // Arguments are swapped to reverse the natural order, giving descending insertion
            // time.
            return compareValues(second.insertionTime, first.insertionTime)
        }
    }
}
