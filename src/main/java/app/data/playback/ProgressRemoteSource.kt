/*
 * Declares remote calls that read, delete, page through and write server-side playback progress,
 * each mapped to a VideoHistoryEntity or a ProgressEntity page.
 */
package app.data.playback

import app.progress.ProgressEntity
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.Single

interface ProgressRemoteSource {
  fun getProgress(videoId: String): Single<VideoHistoryEntity>
  fun deleteProgress(videoId: String): Single<VideoHistoryEntity>
  fun getProgressPage(page: Int, pageSize: Int): Single<ProgressEntity>
  fun updateProgress(videoHistoryEntity: VideoHistoryEntity): Single<VideoHistoryEntity>
}
