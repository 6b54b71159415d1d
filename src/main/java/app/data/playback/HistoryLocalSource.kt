/*
 * Declares the local store for watch history: single-entry and paged reads, a stream of the saved
 * playback position, add and remove operations that can also record sync markers, and a history
 * timestamp kept apart from the entries.
 */
package app.data.playback

import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface HistoryLocalSource {
  fun getHistoryItem(videoId: String): Single<VideoHistoryEntity>
  fun loadHistoryPage(page: Int, limit: Int): Single<List<VideoHistoryEntity>>
  fun observeTimestamp(videoId: String): Flowable<Long>
  fun getHistoryTimestamp(): Long
  fun isInHistory(videoId: String): Boolean
  fun clearHistory(): Single<Boolean>
  fun isInHistorySync(videoId: String): Boolean
  fun removeHistoryItem(videoId: String)
  fun setHistoryTimestamp(timestamp: Long)
  fun loadHistoryItem(videoId: String): Single<VideoHistoryEntity>
  fun saveHistoryItem(historyItem: VideoHistoryEntity, withSync: Boolean): Single<Boolean>
  fun saveHistoryItemById(videoId: String, withSync: Boolean): Single<Boolean>
}
