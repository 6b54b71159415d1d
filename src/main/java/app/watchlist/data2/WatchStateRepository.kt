package app.watchlist.data2

import app.auth.storage.TokenStore
import app.data.video.PlayerRepository
import app.mapper.EntityMapper
import app.progress.WatchlistEntity
import app.util2.BroadcastDay
import app.video.model.VideoModel
import app.watchlist.data.WatchlistRemoteSource
import app.watchlist.data.WatchlistStore
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import io.reactivex.Single

class WatchStateRepository(
        private val database: TokenStore,
        private val videoLocalSource: PlayerRepository,
        private val watchlistLocalSource: WatchlistStore,
        private val watchlistRemoteSource: WatchlistRemoteSource
) {

    /**
     * Stores the video in the local database if it is missing there, then adds it to the local
     * watchlist. If it was added and the user is logged in, the entry is also posted to the
     * remote watchlist and the returned single emits true.
     */
    fun loadWatchState(videoModel: VideoModel): Single<Boolean> {

        // A failed local teaser lookup counts as "not stored yet". The teaser is then built from
        // the model, written, and passed on, so the watchlist entry always refers to a stored
        // video.
        return videoLocalSource.observeTeaser(videoModel.id)
                .onErrorResumeNext {
                    val newTeaser = EntityMapper.toDatabaseEntity(videoModel)
                    videoLocalSource.updateTeaser(newTeaser).map { newTeaser }
                }
                .flatMap { teaserEntity ->
                    val entry = VideoPlaylistEntity(teaserEntity.id, BroadcastDay.nowMillis())
                    // Local additions are written with localOnly = false. The server's copy stored
                    // below uses localOnly = true.
                    val localWrite =
                            watchlistLocalSource.addWatchlistItem(entry, localOnly = false)

                    localWrite.flatMap { isAdded ->
                        // do network call if necessary
                        if (isAdded && database.isAuthenticated()) {
                            // A network failure does not fail the call. The error becomes an empty
                            // list and the single still emits true, because the local write
                            // already succeeded.
                            watchlistRemoteSource.postWatchlistItem(entry)
                                    .doOnSuccess {
                                        // store the server's version of the posted entry locally
                                        for (otherEntry in it.items) {
                                            // Only the entry for this video is taken from the
                                            // response. Its write is started but not awaited.
                                            if (otherEntry.videoId == entry.videoId) {
                                                watchlistLocalSource
                                                        .addWatchlistItem(otherEntry, localOnly = true)
                                                        .subscribe()
                                                break
                                            }
                                        }
                                    }
                                    // fall back to an empty result on network errors
                                    .onErrorReturnItem(WatchlistEntity(listOf(), 0L))
                                    // discard network result, return result from local source
                                    .map { true }
                        } else {
                            // Nothing was added or the user is logged out, so no network call is
                            // made and the local result passes through.
                            Single.just(isAdded)
                        }
                    }
                }
    }
}
