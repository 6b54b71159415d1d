/*
 * Talks to the consume progress API, passing the access token and user id from TokenStore on every
 * call, and maps each returned resource to a VideoHistoryEntity through mapResource. Positions are
 * sent to and read from the server in seconds but kept in milliseconds locally.
 */
package app.data.playback

import app.api.ConsumeProgressApi
import app.auth.storage.TokenStore
import app.network.toSingle
import app.progress.ProgressEntity
import app.util.DateUtils
import de.dradefen.ardmediathek.api.model.ard.personalization.ConsumeProgressResource
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.Single

class ProgressRemoteSourceImpl(
  private val apiConfig: TokenStore,
  private val progressApi: ConsumeProgressApi
) : ProgressRemoteSource {

  override fun getProgress(videoId: String): Single<VideoHistoryEntity> {
    return progressApi
      .getConsumeProgress(apiConfig.getAccessToken(), apiConfig.getUserId(), videoId)
      .toSingle()
      .map { mapResource(it) }
  }

  override fun deleteProgress(videoId: String): Single<VideoHistoryEntity> {
    return progressApi
      .deleteConsumeProgress(apiConfig.getAccessToken(), apiConfig.getUserId(), videoId)
      .toSingle()
      .map { mapResource(it) }
  }

  override fun getProgressPage(page: Int, pageSize: Int): Single<ProgressEntity> {
    return progressApi
      .getConsumeProgressPage(apiConfig.getAccessToken(), apiConfig.getUserId(), page, pageSize)
      .toSingle()
      .map { page ->
        var latestUpdateTime = 0L
        // Tracks the newest updateTime while mapping, so an empty page yields 0. The list is then
        // sorted newest first.
        val progresses = page.elements.map { progress ->
          mapResource(progress).apply {
            latestUpdateTime = Math.max(updateTime, latestUpdateTime)
          }
        }.sortedWith(NewestFirst())

        ProgressEntity(progresses, latestUpdateTime)
      }
  }

  override fun updateProgress(videoHistoryEntity: VideoHistoryEntity): Single<VideoHistoryEntity> {
    // Integer division truncates, so 90500 ms is sent as 90 s.
    val position = videoHistoryEntity.lastPosition / 1000

    return progressApi
      .putConsumeProgress(apiConfig.getAccessToken(), apiConfig.getUserId(), videoHistoryEntity.videoId, position.toInt())
      .toSingle()
      .map { mapResource(it) }
  }

  /**
   * The item's crid becomes the video id. A round trip through updateProgress drops any sub-second
   * part of lastPosition.
   */
  private fun mapResource(progress: ConsumeProgressResource): VideoHistoryEntity {
    val videoId = progress.itemCrid
    val updateTime = DateUtils.parseIsoMillis(progress.consumeDate)
    // the API reports the position in seconds
    val position = progress.position * 1000L
    return VideoHistoryEntity(videoId, position, updateTime)
  }

  /**
   * Orders by updateTime descending by swapping the arguments: times 100 and 200 sort as 200, then
   * 100.
   */
  private class NewestFirst : Comparator<VideoHistoryEntity> {
    override fun compare(first: VideoHistoryEntity, second: VideoHistoryEntity): Int {
      return compareValues(second.updateTime, first.updateTime)
    }
  }
}
