/*
 * Loads one page of the watchlist as video models. Without authentication only the local page is
 * read. With it, the local and remote pages are zipped and merged by a ListSynchronizer that
 * orders entries newest first. The synchronizer's WatchlistCallback either writes entries to the
 * local store or queues them in pendingDeletions and pendingSyncs, and getWatchlist drains those
 * shared sets right after each synchronize call. Videos come from the local teaser store, or from
 * the remote player page, which is then cached locally.
 */
package app.watchlist.data2

import app.auth.storage.TokenStore
import app.data.video.PlayerRepository
import app.data.video.CompilationRepository
import app.mapper.EntityMapper
import app.mapper.ContentMapper
import app.progress.WatchlistEntity
import app.sync.ListSynchronizer
import app.video.model.VideoModel
import app.watchlist.data.WatchlistRemoteSource
import app.watchlist.data.WatchlistStore
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.Comparator
import java.util.LinkedHashSet

class WatchlistRepository(
        private val database: TokenStore,
        private val videoLocalSource: PlayerRepository,
        private val videoRemoteSource: CompilationRepository,
        private val watchlistLocalSource: WatchlistStore,
        private val watchlistRemoteSource: WatchlistRemoteSource
) {

    // parameters for loading a watchlist page
    class LoadParams(
            private val _offset: Int = 0,
            private val _limit: Int = 100,
            private val _syncStrategy: ListSynchronizer.SyncMode = ListSynchronizer.SyncMode.SYNC_DUPLEX
    ) {

        /**
         * Page start passed unchanged to both the local and the remote page query; defaults are
         * offset 0, limit 100 and SYNC_DUPLEX.
         */
        fun offset(): Int {
            return _offset
        }

        fun limit(): Int {
            return _limit
        }

        fun syncStrategy(): ListSynchronizer.SyncMode {
            return _syncStrategy
        }

        /**
         * Value equality over all three fields, matching hashCode so equal params hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is LoadParams
                    && _offset == other._offset
                    && _limit == other._limit
                    && _syncStrategy == other._syncStrategy
        }

        override fun hashCode(): Int {
            // Example: offset 0 and limit 100 give 31 * 0 + 100 = 100, then 31 * 100 = 3100 plus
            // the mode's hash.
            var result = 31 * _offset + _limit
            result = 31 * result + (_syncStrategy?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Params(offset=$_offset, limit=$_limit, syncStrategy=$_syncStrategy)"
        }
    }

    // synchronizes the local and the remote watchlist, writes are forwarded to the callback
    private val requestCache: ListSynchronizer<VideoPlaylistEntity> =
            ListSynchronizer(RecentFirstComparator(), WatchlistCallback())

    // entries queued by the synchronizer, sent to the remote source after each synchronization
    private val pendingDeletions = LinkedHashSet<VideoPlaylistEntity>()
    /**
     * Both sets are filled only by WatchlistCallback during synchronize and emptied by the flush
     * methods; an entry equal to one already queued is not added twice.
     */
    private val pendingSyncs = LinkedHashSet<VideoPlaylistEntity>()

    /**
     * Deletes each queued entry on the server and, on success, from the local store; a failed call
     * becomes an empty WatchlistEntity so the other deletions still run.
     */
    private fun flushDeletions() {
        synchronized(pendingDeletions) {

            // The copy is what gets iterated, so the clear below cannot change which entries are
            // sent; the set is cleared whether or not the calls succeed.
            if (!pendingDeletions.isEmpty()) {
                // send deletions back to network
                Observable.fromIterable(ArrayList(pendingDeletions))
                        .flatMap { entry ->

                            watchlistRemoteSource.deleteWatchlistItem(entry.videoId)
                                    .doOnSuccess { watchlistLocalSource.removeFromWatchlist(entry.videoId) }
                                    .onErrorReturnItem(WatchlistEntity(listOf(), 0L))
                                    .toObservable()

                        }
                        .subscribe()
            }

            pendingDeletions.clear()
        }
    }

    /**
     * Posts each queued entry to the server with per-entry error replacement, then searches the
     * returned items for the posted video id.
     */
    private fun flushSyncs() {
        synchronized(pendingSyncs) {

            if (!pendingSyncs.isEmpty()) {
                // send additions back to network
                Observable.fromIterable(ArrayList(pendingSyncs))
                        .flatMap { localVideo ->

                            watchlistRemoteSource.postWatchlistItem(localVideo)
                                    .doOnSuccess {
                                        // store the server's version of the posted entry locally
                                        for (otherEntry in it.items) {
                                            // Only the server's copy of the posted entry is
                                            // stored, with localOnly = true. The write is not awaited.
                                            if (localVideo.videoId == otherEntry.videoId) {
                                                watchlistLocalSource
                                                        .addWatchlistItem(otherEntry, localOnly = true)
                                                        .subscribe()
                                                // Only the first entry with the matching id is
                                                // stored.
                                                break
                                            }
                                        }
                                    }
                                    // fall back to an empty result on network errors
                                    .onErrorReturnItem(WatchlistEntity(listOf(), 0L))
                                    .toObservable()

                        }
                        .subscribe()
            }

            pendingSyncs.clear()
        }
    }

    /**
     * Inner so the callback can reach this repository's local store and pending sets; the
     * synchronizer calls it while synchronize runs.
     */
    inner class WatchlistCallback : ListSynchronizer.Callback<VideoPlaylistEntity> {

        /**
         * Writes with localOnly = true without waiting for the result.
         */
        override fun insertIntoCache(entry: VideoPlaylistEntity) {
            watchlistLocalSource.addWatchlistItem(entry, localOnly = true).subscribe()
        }

        /**
         * Queues the entry; flushSyncs later posts it to the server.
         */
        override fun removeFromCache(entry: VideoPlaylistEntity) {
            pendingSyncs += entry
        }

        override fun getKey(entry: VideoPlaylistEntity): String {
            return entry.videoId
        }

        override fun getTimestamp(entry: VideoPlaylistEntity): Long {
            return entry.insertionTime
        }

        override fun isDeletedLocally(entry: VideoPlaylistEntity): Boolean {
            return watchlistLocalSource.isStoredInWatchlist(entry.videoId)
        }

        override fun isLocallyModified(entry: VideoPlaylistEntity): Boolean {
            return watchlistLocalSource.isInLocalWatchlist(entry.videoId)
        }

        /**
         * Calls addToWatchlist with localOnly = true for the id, not awaited.
         */
        override fun removeFromServer(entry: VideoPlaylistEntity) {
            watchlistLocalSource.addToWatchlist(entry.videoId, localOnly = true).subscribe()
        }

        /**
         * Queues the entry; flushDeletions later deletes it on the server and locally.
         */
        override fun updateServer(entry: VideoPlaylistEntity) {
            pendingDeletions += entry
        }
    }

    class RecentFirstComparator : Comparator<VideoPlaylistEntity> {

        override fun compare(a: VideoPlaylistEntity, b: VideoPlaylistEntity): Int {
            // Arguments are swapped, so larger times sort first: with a at 5 and b at 9,
            // 9.compareTo(5) is positive and b comes before a.
            return b.insertionTime.compareTo(a.insertionTime)
        }
    }

    // load a video from the local source
    private fun getLocalVideo(videoId: String): TeaserEntity? {
        // Synchronous lookup; callers treat a null result as not stored locally.
        return videoLocalSource.getTeaser(videoId)
    }

    // load a video from the remote source and store it locally
    private fun loadRemoteVideo(videoId: String): Observable<VideoModel> {

        // Maps the player page data to a VideoModel and saves it as a teaser without waiting;
        // errors reach the caller.
        return videoRemoteSource.loadPlayerPage(videoId, "ard")
                .map { EntityMapper.toOndemandEntity(it.data) }
                .doOnSuccess { videoModel ->
                    videoLocalSource.updateTeaser(EntityMapper.toDatabaseEntity(videoModel)).subscribe()
                }
                .toObservable()
    }

    // load watchlist items from the local source only
    private fun loadLocalWatchlist(params: LoadParams): Single<List<VideoModel>> {

        // Entries without a local teaser are dropped, so the result can be shorter than the page;
        // the inner sources are synchronous, so page order is kept.
        return watchlistLocalSource.getWatchlistPage(params.offset(), params.limit())
                .flatMap { items ->

                    Observable.fromIterable(items)
                            .flatMap { entry ->

                                val localVideo = getLocalVideo(entry.videoId)
                                if (localVideo != null) {
                                    Observable.just(ContentMapper.toPosterContent(localVideo))
                                } else {
                                    Observable.empty<VideoModel>()
                                }
                            }
                            .toList()
                }
    }

    // load the videos of the given watchlist entries
    private fun loadVideosForItems(
            items: List<VideoPlaylistEntity>
    ): Single<List<VideoModel>> {

        // Local hits emit at once and misses are fetched remotely; flatMap emits in completion
        // order, so remote videos may not follow entry order.
        return Observable.fromIterable(items)
                .flatMap { entry ->

                    // load video from local or network source
                    // if a video could not be loaded return nothing
                    getLocalVideo(entry.videoId)?.let {

                        Observable.just(ContentMapper.toPosterContent(it))

                    } ?: loadRemoteVideo(entry.videoId)
                            // skip videos whose loading failed
                            .onErrorResumeNext(Function<Throwable, ObservableSource<out VideoModel>> {
                                // A failed load drops only that video instead of failing the whole
                                // list.
                                Observable.empty()
                            })
                }
                .toList()
    }

    fun getWatchlist(params: LoadParams): Single<List<VideoModel>> {

        // if not logged in, load local list and return videos
        if (!database.isAuthenticated()) {
            // No synchronization or remote calls happen when not authenticated.
            return loadLocalWatchlist(params)
        }

        // on network errors the remote list is treated as empty
        val remoteList = watchlistRemoteSource.fetchWatchlist(params.offset(), params.limit())
                .onErrorReturnItem(WatchlistEntity(listOf(), 0L))

        // The local page is paired with the store's watchlist timestamp, which the synchronizer
        // receives as the local lastModified.
        val localList = watchlistLocalSource.getWatchlistPage(params.offset(), params.limit())
                .map { items ->
                    WatchlistEntity(items, watchlistLocalSource.getWatchlistTimestamp())
                }

        // Both pages are loaded before merging; a failed remote fetch arrives as an empty list
        // with lastModified 0.
        return Single.zip(localList, remoteList,
                // synchronize both lists, then push the queued changes to the remote source
                BiFunction { localItems: WatchlistEntity, remoteItems: WatchlistEntity ->
                    val matchingItems = requestCache.synchronize(
                            localItems.items, remoteItems.items,
                            localItems.lastModified, remoteItems.lastModified,
                            params.syncStrategy())
                    // The callback fills the pending sets during synchronize, so these flushes
                    // must follow it; they start network calls without waiting.
                    flushDeletions()
                    flushSyncs()
                    matchingItems
                })
                // load videos for final list of watchlist items and return result
                .flatMap { loadVideosForItems(it) }
    }
}
