/*
 * Records a playback position for a video: it makes sure a teaser row exists, writes a local
 * history entry and, for authenticated users, pushes that entry to the server. The local write
 * decides the result, and after it succeeds for a signed-in user the Single emits true whatever
 * the remote push does.
 */
package app.history.data

import app.auth.storage.TokenStore
import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import app.data.video.PlayerRepository
import app.mapper.EntityMapper
import app.util2.BroadcastDay
import app.video.model.VideoModel
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.functions.Function
import io.reactivex.Single
import kotlin.math.max

class HistorySaver(
  private val config: TokenStore,
  private val entityStore: PlayerRepository,
  private val localSource: HistoryLocalSource,
  private val remoteSource: ProgressRemoteSource
) {

  fun saveHistory(historyParams: Params): Single<Boolean> {
    val position = historyParams.position

    // A position of 0 writes nothing and reports false.
    if (position == 0L) {
      return Single.just(false)
    }
    val video = historyParams.video

    // make sure video is properly prepared in storage
    return entityStore.observeTeaser(video.id).onErrorResumeNext {
      // Reached only when observeTeaser fails; the mapped teaser is stored and then passed on as
      // if it had been found.
      val teaser = EntityMapper.toDatabaseEntity(video)
      entityStore.updateTeaser(teaser).map { teaser }
    }.flatMap {
      // Keyed by the stored teaser's id, not video.id.
      val historyEvent = VideoHistoryEntity(
          it.id,
          max(0L, position + historyParams.positionOffset), BroadcastDay.nowMillis()
      )
      localSource.saveHistoryItem(historyEvent, false).flatMap<Boolean> { success ->
        if (success && config.isAuthenticated()) {
          pushToRemote(historyEvent)
        } else {
          Single.just(success)
        }
      }
    }
  }

  /**
   * positionOffset is added to position and the sum is floored at 0, so with the default -5000 a
   * position of 12000 is stored as 7000 and 3000 as 0.
   */
  data class Params(
    val video: VideoModel,
    val position: Long,
    val positionOffset: Long = -5000L
  )

  object SaveCompleteMapper : Function<VideoHistoryEntity?, Boolean> {
    override fun apply(entry: VideoHistoryEntity): Boolean {
      return true
    }
  }

  /**
   * A remote error becomes a placeholder entity so it still maps to true; on success the entity
   * the server returns is saved locally with the flag true.
   */
  private fun pushToRemote(it: VideoHistoryEntity?): Single<Boolean> {
    return remoteSource.updateProgress(it!!).flatMap { entity ->
          localSource.saveHistoryItem(entity, true).map { entity }
        }.onErrorReturnItem(VideoHistoryEntity("", 0, 0)).map(SaveCompleteMapper)
  }
}
