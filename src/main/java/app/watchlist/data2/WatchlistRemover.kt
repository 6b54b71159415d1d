package app.watchlist.data2

import app.auth.storage.TokenStore
import app.progress.WatchlistEntity
import app.watchlist.data.WatchlistRemoteSource
import app.watchlist.data.WatchlistStore
import io.reactivex.Single

class WatchlistRemover(
        private val database: TokenStore,
        private val watchlistLocalSource: WatchlistStore,
        private val watchlistRemoteSource: WatchlistRemoteSource
) {

    /**
     * Emits true when the local removal succeeded, even if the server delete then fails. The local
     * entry is removed again only after a successful server delete.
     */
    fun removeFromWatchlist(
            videoId: String
    ): Single<Boolean> {

        // after local deletion, delete remotely when user is logged in
        return watchlistLocalSource.addToWatchlist(videoId, localOnly = false)
                .flatMap {
                    // if not logged in do nothing else
                    if (it && database.isAuthenticated()) {
                        // delete on server, then in local database
                        watchlistRemoteSource.deleteWatchlistItem(videoId)
                                .doOnSuccess { watchlistLocalSource.removeFromWatchlist(videoId) }
                                .onErrorReturnItem(WatchlistEntity(listOf(), 0L))
                                .map { true }
                    } else {
                        // Nothing was removed or the user is logged out, so there is no network
                        // call and the local result is emitted.
                        Single.just(it)
                    }
                }
    }
}
