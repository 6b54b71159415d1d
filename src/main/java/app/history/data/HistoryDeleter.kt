/*
 * Removes a video from watch history. The local source is updated first. Only when that reports
 * true and the user is authenticated is the server progress deleted, after which the local row is
 * removed. Remote failures are absorbed, so the Single still emits true.
 */
package app.history.data

import app.auth.storage.TokenStore
import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.functions.Function
import io.reactivex.Single

class HistoryDeleter(
  private val config: TokenStore,
  private val localSource: HistoryLocalSource,
  private val remoteSource: ProgressRemoteSource
) {

  fun deleteHistory(videoId: String): Single<Boolean> {
    return localSource.saveHistoryItemById(videoId, false).flatMap {
      if (it!! && config.isAuthenticated()) {
        remoteSource.deleteProgress(videoId).doOnSuccess {
              localSource.removeHistoryItem(videoId)
            }.onErrorReturnItem(VideoHistoryEntity("", 0, 0)).map(ConstantTrue)
      } else {
        Single.just(it)
      }
    }
  }

  object ConstantTrue : Function<VideoHistoryEntity?, Boolean> {
    override fun apply(entry: VideoHistoryEntity): Boolean {
      return true
    }
  }
}
