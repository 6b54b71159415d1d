/*
 * Keeps watch history in the app database plus one SharedPreferences long. Each video's entry
 * lives in the video history table. A row in the sync table, keyed by video id and "history_item",
 * marks its pending sync state: 0 or 1 after a save, 2 after a removal, and none when the caller
 * passes withSync. Writes go through DatabaseHelper.clearDatabase, which hands back a
 * Single<Boolean>. Every write that changes entries also moves the stored history timestamp.
 */
package app.data.playback

import android.content.SharedPreferences
import androidx.annotation.WorkerThread
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.sync.SyncEntity
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HistoryLocalSourceImpl(
  private val database: AppDatabase,
  private val preferences: SharedPreferences
) : HistoryLocalSource {

  private val videoDao = database.videoHistoryDao()
  private val historyDao = database.syncDao()

  /**
   * No scheduler is set here, so the DAO call runs on whatever thread subscribes.
   */
  override fun getHistoryItem(videoId: String): Single<VideoHistoryEntity> {
    return Single.fromCallable {
      videoDao.getByVideoId(videoId)
    }
  }

  override fun loadHistoryPage(page: Int, limit: Int): Single<List<VideoHistoryEntity>> {
    return videoDao.getPage(limit, page).subscribeOn(Schedulers.io())
  }

  /**
   * Emits the first row's lastPosition, or 0 when the list is empty or the source completes
   * without emitting.
   */
  override fun observeTimestamp(videoId: String): Flowable<Long> {
    return videoDao.observeAllByVideoId(videoId)
      .map { history ->
        history.firstOrNull()?.lastPosition ?: 0L
      }
      .defaultIfEmpty(0L)
      .subscribeOn(Schedulers.io())
  }

  override fun getHistoryTimestamp(): Long {
    return preferences.getLong("history_timestamp", 0L)
  }

  @WorkerThread
  override fun isInHistory(videoId: String): Boolean {
    return historyDao
      .findRemovalContent(videoId, "history_item")
      .isNotEmpty()
  }

  override fun clearHistory(): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      videoDao.deleteAll()
      historyDao.deleteByContentType("history_item")
      setHistoryTimestamp(DatabaseHelper.currentUtcMillis())
    }
  }

  @WorkerThread
  override fun isInHistorySync(videoId: String): Boolean {
    return historyDao
      .findInsertionContent(videoId, "history_item")
      .isNotEmpty()
  }

  override fun removeHistoryItem(videoId: String) {
    historyDao.deleteByContent(videoId, "history_item")
  }

  override fun setHistoryTimestamp(timestamp: Long) {
    preferences.edit().putLong("history_timestamp", timestamp).apply()
  }

  override fun loadHistoryItem(videoId: String): Single<VideoHistoryEntity> {
    return videoDao.getSingleByVideoId(videoId).subscribeOn(Schedulers.io())
  }

  override fun saveHistoryItem(videoHistory: VideoHistoryEntity, withSync: Boolean): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      // An insert result of -1 is treated as an existing row, which is then overwritten with
      // update.
      val hasOverwritten = videoDao.insert(videoHistory) == -1L

      if (hasOverwritten) {
        videoDao.update(videoHistory)
      }

      setHistoryTimestamp(videoHistory.updateTime)

      if (!withSync) {
        // sync state 1 when an existing entry was updated and is not yet tracked, otherwise 0
        val type = if (hasOverwritten && !isInHistorySync(videoHistory.videoId)) {
          1
        } else {
          0
        }

        // Any older marker for this video is deleted first, so at most one remains after the
        // insert.
        historyDao.deleteByContent(videoHistory.videoId, "history_item")
        historyDao.insert(SyncEntity(videoHistory.videoId, "history_item", type, DatabaseHelper.currentUtcMillis()))
      } else {
        historyDao.deleteByContent(videoHistory.videoId, "history_item")
      }
    }
  }

  override fun saveHistoryItemById(videoId: String, withSync: Boolean): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      videoDao.deleteByVideoId(videoId)

      // Without an insertion marker the marker row is removed and, unless withSync, a type 2
      // marker is written. With one, the pending insertion is simply dropped.
      if (!isInHistorySync(videoId)) {
        historyDao.deleteByContent(videoId, "history_item")

        if (!withSync) {
          historyDao.insert(SyncEntity(videoId, "history_item", 2, DatabaseHelper.currentUtcMillis()))
        }
      } else {
        historyDao.deleteByContent(videoId, "history_item")
      }

      setHistoryTimestamp(DatabaseHelper.currentUtcMillis())
    }
  }
}
