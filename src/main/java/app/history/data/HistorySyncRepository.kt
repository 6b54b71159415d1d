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
import g.b.c0.g_2
import g.b.m
import g.b.p
import g.b.t

class HistorySyncRepository(
  private val config: TokenStore,
  private val entityStore: PlayerRepository,
  private val remoteVideoSource: CompilationRepository,
  private val localSource: HistoryLocalSource,
  private val remoteSource: ProgressRemoteSource
) {

  /**
   * PositionComparator puts newer updateTime first. Entries with updateTime 200 and 100 are
   * ordered 200, 100.
   */
  private val syncQueue = ListSynchronizer<VideoHistoryEntity>(
      PositionComparator(), LocalSyncCallback()
  )
  /**
   * These sets are filled by LocalSyncCallback during synchronize, and only emptied by the flush
   * methods.
   */
  private val pendingRemovals = mutableSetOf<VideoHistoryEntity>()
  private val pendingUploads = mutableSetOf<VideoHistoryEntity>()

  fun getVideoHistory(pagingParams: Params): t<List<VideoModel>> {
    // Signed-out users see only the local page, with no remote merge.
    if (!config.isAuthenticated()) {
      return loadLocalHistory(pagingParams)
    }

    return t.C(
        localSource.loadHistoryPage(pagingParams.offset, pagingParams.limit).n {
          ProgressEntity(
              it, localSource.getHistoryTimestamp()
          )
        }, remoteSource.getProgressPage(
        pagingParams.offset, pagingParams.limit
    ).s(ProgressEntity(listOf(), 0))

    ) { localHistory, remoteHistory ->
      val result = syncQueue.synchronize(
          localHistory.items, remoteHistory.items, localHistory.lastModified,
          remoteHistory.lastModified, pagingParams.syncStrategy
      )
      // Flushing runs after synchronize returns, so the queued entries from this run are sent.
      // Removals go before uploads.
      flushRemovalsNow()
      flushUploadsNow()
      result
    }.k { historyEvents ->
      m.F(historyEvents).x { event ->
        val entity = findEntity(event.videoId)

        // A locally stored teaser is used first. Only a missing one triggers a remote fetch, and
        // that fetch's errors go through ErrorToEmpty.
        if (entity != null) {
          m.G(ContentMapper.toPosterContent(entity))
        } else {
          fetchRemoteVideo(event.videoId).K(ErrorToEmpty)
        }
      }.X()
    }
  }

  private fun flushUploadsNow() {
    // The set is copied with toList before sending, then cleared under the same lock. Each queued
    // entry is attempted once per flush.
    synchronized(pendingUploads) {
      if (pendingUploads.isNotEmpty()) {
        m.F(pendingUploads.toList()).x { historyEntity: VideoHistoryEntity ->
          remoteSource.updateProgress(historyEntity).h {
                localSource.saveHistoryItem(it, true).t()
              }.s(VideoHistoryEntity("", 0, 0)).z()
        }.Q()
      }
      pendingUploads.clear()
    }
  }

  private fun flushRemovalsNow() {
    synchronized(pendingRemovals) {
      if (pendingRemovals.isNotEmpty()) {
        m.F(pendingRemovals.toList()).x { historyEntity: VideoHistoryEntity ->
          remoteSource.deleteProgress(historyEntity.videoId).h {
                localSource.removeHistoryItem(
                    historyEntity.videoId
                )
              }.s(VideoHistoryEntity("", 0, 0)).z()
        }.Q()
      }
      pendingRemovals.clear()
    }
  }

  private fun loadLocalHistory(pagingParams: Params): t<List<VideoModel>> {
    return localSource.loadHistoryPage(pagingParams.offset, pagingParams.limit).k {
      // A null page throws here.
      m.F(it!!).x { event ->
        val entity = findEntity(event.videoId)

        // Entries with no stored teaser yield m.s() instead of a poster.
        entity?.let {
          m.G(ContentMapper.toPosterContent(entity))
        } ?: m.s()
      }.X()
    }
  }

  private fun findEntity(id: String): TeaserEntity? {
    return entityStore.getTeaser(id)
  }

  private fun fetchRemoteVideo(id: String): m<VideoModel> {
    // The remote fetch also stores the mapped teaser, so later lookups find it locally.
    return remoteVideoSource.loadPlayerPage(id, "ard").n(ResponseMapper).h {
      entityStore.updateTeaser(EntityMapper.toDatabaseEntity(it)).t()
    }.z()
  }

  /**
   * By default the first 100 entries are loaded and synced in duplex mode.
   */
  data class Params(
    val offset: Int = 0,
    val limit: Int = 100,
    val syncStrategy: SyncMode? = SyncMode.SYNC_DUPLEX
  )

  object ResponseMapper : g_2<PageData<VideoEntity>, VideoModel> {
    override fun apply(page: PageData<VideoEntity>): VideoModel {
      // Throws when the page has no data.
      return EntityMapper.toOndemandEntity(page.data!!)
    }
  }

  object ErrorToEmpty : g_2<Throwable?, p<out VideoModel>> {
    override fun apply(error: Throwable?): m<VideoModel> {
      return m.s()
    }
  }

  inner class PositionComparator : Comparator<VideoHistoryEntity> {
    override fun compare(
      entry: VideoHistoryEntity?, otherEntry: VideoHistoryEntity?
    ): Int {
      // Null entries throw. A larger updateTime returns -1, so it sorts ahead.
      val otherTime = otherEntry!!.updateTime
      val entryTime = entry!!.updateTime
      return when {
        otherTime < entryTime -> -1
        otherTime == entryTime -> 0
        else -> 1
      }
    }
  }

  inner class LocalSyncCallback : ListSynchronizer.Callback<VideoHistoryEntity> {
    override fun getKey(entry: VideoHistoryEntity?): String {
      // Local and remote entries are matched by videoId.
      return entry!!.videoId
    }

    override fun isLocallyModified(entry: VideoHistoryEntity?): Boolean {
      return localSource.isInHistory(entry!!.videoId)
    }

    override fun isDeletedLocally(entry: VideoHistoryEntity?): Boolean {
      return localSource.isInHistorySync(entry!!.videoId)
    }

    override fun getTimestamp(entry: VideoHistoryEntity?): Long {
      return entry!!.lastPosition
    }

    override fun insertIntoCache(entry: VideoHistoryEntity?) {
      localSource.saveHistoryItem(entry!!, true).t()
    }

    override fun updateServer(entry: VideoHistoryEntity?) {
      // Sent later by flushRemovalsNow.
      pendingRemovals.add(entry!!)
    }

    override fun removeFromCache(entry: VideoHistoryEntity?) {
      // Sent later by flushUploadsNow.
      pendingUploads.add(entry!!)
    }

    override fun removeFromServer(entry: VideoHistoryEntity?) {
      localSource.saveHistoryItemById(entry!!.videoId, true).t()
    }
  }
}
