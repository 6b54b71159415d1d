/*
 * Builds a page of watch-history videos for display. Signed-out users get the local page only. For
 * signed-in users, local and remote pages are merged by a ListSynchronizer, whose callbacks either
 * write to the local store directly or fill two pending sets that are flushed right after each
 * merge. Each resulting entry becomes a poster from its stored teaser, or is fetched from the
 * remote player page and cached when no teaser exists.
 */
package app.history.data

import app.auth.storage.TokenStore
import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import app.data.video.CompilationRepository
import app.data.video.PlayerRepository
import app.mapper.ContentMapper
import app.mapper.EntityMapper
import app.progress.ProgressEntity
import app.sync.ListSynchronizer
import app.sync.ListSynchronizer.SyncMode
import app.video.model.VideoModel
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single

class HistorySyncRepository(
  private val config: TokenStore,
  private val entityStore: PlayerRepository,
  private val remoteVideoSource: CompilationRepository,
  private val localSource: HistoryLocalSource,
  private val remoteSource: ProgressRemoteSource
) {

  /**
   * Compares entries by updateTime and matches them by videoId through the inner classes below.
   */
  private val syncQueue = ListSynchronizer<VideoHistoryEntity>(
      PositionComparator(), LocalSyncCallback()
  )
  /**
   * Filled by synchronizer callbacks during synchronize and emptied by the flush methods, each of
   * which locks its own set.
   */
  private val pendingRemovals = mutableSetOf<VideoHistoryEntity>()
  private val pendingUploads = mutableSetOf<VideoHistoryEntity>()

  fun getVideoHistory(pagingParams: Params): Single<List<VideoModel>> {
    if (!config.isAuthenticated()) {
      return loadLocalHistory(pagingParams)
    }

    // A failing remote page becomes an empty list with timestamp 0, so the merge still runs on
    // local data alone.
    return Single.zip(
        localSource.loadHistoryPage(pagingParams.offset, pagingParams.limit).map {
          ProgressEntity(
              it, localSource.getHistoryTimestamp()
          )
        }, remoteSource.getProgressPage(
        pagingParams.offset, pagingParams.limit
    ).onErrorReturnItem(ProgressEntity(listOf(), 0))

    ) { localHistory, remoteHistory ->
      val result = syncQueue.synchronize(
          localHistory.items, remoteHistory.items, localHistory.lastModified,
          remoteHistory.lastModified, pagingParams.syncStrategy
      )
      // Runs only after synchronize returns, so every entry queued during this merge is included;
      // both flushes subscribe and return without waiting for the server.
      flushRemovalsNow()
      flushUploadsNow()
      result
    }.flatMap { historyEvents ->
      Observable.fromIterable(historyEvents).flatMap { event ->
        val entity = findEntity(event.videoId)

        // flatMap merges inner sources, so a remotely fetched video may be emitted after ones
        // found locally and the list order can differ from the synchronized order.
        if (entity != null) {
          Observable.just(ContentMapper.toPosterContent(entity))
        } else {
          // Any failure while fetching or mapping drops this entry instead of failing the whole
          // page.
          fetchRemoteVideo(event.videoId).onErrorResumeNext(ErrorToEmpty)
        }
      }.toList()
    }
  }

  private fun flushUploadsNow() {
    synchronized(pendingUploads) {
      if (pendingUploads.isNotEmpty()) {
        // Iterates over a copy so the set can be cleared inside the same lock; a failed upload
        // becomes a placeholder so the others continue, and each successful one is saved locally
        // with the flag true.
        Observable.fromIterable(pendingUploads.toList()).flatMap { historyEntity: VideoHistoryEntity ->
          remoteSource.updateProgress(historyEntity).doOnSuccess {
                localSource.saveHistoryItem(it, true).subscribe()
              }.onErrorReturnItem(VideoHistoryEntity("", 0, 0)).toObservable()
        }.subscribe()
      }
      pendingUploads.clear()
    }
  }

  private fun flushRemovalsNow() {
    synchronized(pendingRemovals) {
      if (pendingRemovals.isNotEmpty()) {
        // A failed delete is swallowed, and the local row is removed only after the server delete
        // succeeds.
        Observable.fromIterable(pendingRemovals.toList()).flatMap { historyEntity: VideoHistoryEntity ->
          remoteSource.deleteProgress(historyEntity.videoId).doOnSuccess {
                localSource.removeHistoryItem(
                    historyEntity.videoId
                )
              }.onErrorReturnItem(VideoHistoryEntity("", 0, 0)).toObservable()
        }.subscribe()
      }
      pendingRemovals.clear()
    }
  }

  private fun loadLocalHistory(pagingParams: Params): Single<List<VideoModel>> {
    return localSource.loadHistoryPage(pagingParams.offset, pagingParams.limit).flatMap {
      Observable.fromIterable(it!!).flatMap { event ->
        val entity = findEntity(event.videoId)

        // Entries with no stored teaser yield Observable.empty() instead of a poster.
        entity?.let {
          Observable.just(ContentMapper.toPosterContent(entity))
        } ?: Observable.empty()
      }.toList()
    }
  }

  private fun findEntity(id: String): TeaserEntity? {
    return entityStore.getTeaser(id)
  }

  private fun fetchRemoteVideo(id: String): Observable<VideoModel> {
    // The teaser is stored on success, so a later findEntity for the same id finds it and skips
    // the network.
    return remoteVideoSource.loadPlayerPage(id, "ard").map(ResponseMapper).doOnSuccess {
      entityStore.updateTeaser(EntityMapper.toDatabaseEntity(it)).subscribe()
    }.toObservable()
  }

  data class Params(
    val offset: Int = 0,
    val limit: Int = 100,
    val syncStrategy: SyncMode = SyncMode.SYNC_DUPLEX
  )

  object ResponseMapper : Function<PageData<VideoEntity>, VideoModel> {
    override fun apply(page: PageData<VideoEntity>): VideoModel {
      // A page without data throws here; in getVideoHistory that error is turned into an empty
      // result by ErrorToEmpty.
      return EntityMapper.toOndemandEntity(page.data!!)
    }
  }

  object ErrorToEmpty : Function<Throwable?, ObservableSource<out VideoModel>> {
    override fun apply(error: Throwable): Observable<VideoModel> {
      return Observable.empty()
    }
  }

  inner class PositionComparator : Comparator<VideoHistoryEntity> {
    override fun compare(
      entry: VideoHistoryEntity?, otherEntry: VideoHistoryEntity?
    ): Int {
      val otherTime = otherEntry!!.updateTime
      val entryTime = entry!!.updateTime
      // Orders newest first: with entry at 200 and otherEntry at 100, otherTime < entryTime gives
      // -1, so entry sorts ahead.
      return when {
        otherTime < entryTime -> -1
        otherTime == entryTime -> 0
        else -> 1
      }
    }
  }

  inner class LocalSyncCallback : ListSynchronizer.Callback<VideoHistoryEntity> {
    /**
     * Entries from the local and remote lists are paired by videoId.
     */
    override fun getKey(entry: VideoHistoryEntity): String {
      return entry!!.videoId
    }

    override fun isLocallyModified(entry: VideoHistoryEntity): Boolean {
      return localSource.isInHistory(entry!!.videoId)
    }

    override fun isDeletedLocally(entry: VideoHistoryEntity): Boolean {
      return localSource.isInHistorySync(entry!!.videoId)
    }

    override fun getTimestamp(entry: VideoHistoryEntity): Long {
      return entry!!.updateTime
    }

    override fun insertIntoCache(entry: VideoHistoryEntity) {
      localSource.saveHistoryItem(entry!!, true).subscribe()
    }

    override fun updateServer(entry: VideoHistoryEntity) {
      pendingRemovals.add(entry!!)
    }

    override fun removeFromCache(entry: VideoHistoryEntity) {
      pendingUploads.add(entry!!)
    }

    override fun removeFromServer(entry: VideoHistoryEntity) {
      localSource.saveHistoryItemById(entry!!.videoId, true).subscribe()
    }
  }
}
