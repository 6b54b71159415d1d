package app.history.data

import app.auth.storage.TokenStore
import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import g.b.c0.g_2
import g.b.t

class HistoryDeleter(
  private val config: TokenStore,
  private val localSource: HistoryLocalSource,
  private val remoteSource: ProgressRemoteSource
) {

  fun deleteHistory(videoId: String): t<Boolean> {
    // The local step runs first. The remote delete happens only if it reports true and the user is
    // signed in.
    return localSource.saveHistoryItemById(videoId, false).k {
      if (it!! && config.isAuthenticated()) {
        remoteSource.deleteProgress(videoId).h {
              localSource.removeHistoryItem(videoId)
            }.s(VideoHistoryEntity("", 0, 0)).n(ConstantTrue)
      } else {
        // Otherwise the local result is passed through unchanged.
        t.m(it)
      }
    }
  }

  /**
   * Any result of the remote branch reports true.
   */
  object ConstantTrue : g_2<VideoHistoryEntity?, Boolean> {
    override fun apply(entry: VideoHistoryEntity?): Boolean {
      return true
    }
  }
}
