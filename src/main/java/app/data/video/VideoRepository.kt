/*
 * Stores video player pages in the database, capped by limit. Each page is a video row, its two
 * teaser lists stored under widget ids, and a page row named after the video.
 */
package app.data.video

import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VideoRepository(
  private val database: AppDatabase,
  private val limit: Int
) : PlayerRepository {

  private val videoDao = database.videoDao()
  private val teaserDao = database.teaserDao()
  private val sectionDao = database.pageDao()

  /**
   * The video's own id holds the media tracks and "$videoId-recommendations" holds the audio
   * tracks. The page is looked up by the video id on channel "ard".
   */
  override fun loadPlayer(videoId: String): Single<PageData<VideoEntity>> {
    return videoDao.getVideo(videoId)
      .flatMap { video ->
        Single.zip(
          teaserDao.observeTeasersByWidget(videoId),
          teaserDao.observeTeasersByWidget("$videoId-recommendations")
        ) { mediaTracks, audioTracks ->
          video.apply {
            this.mediaTracks = mediaTracks
            this.audioTracks = audioTracks
          }
        }
      }
      .flatMap { video ->
        sectionDao.findByNameAndChannel(video.id, "ard").map { PageData(video, it) }
      }
      .subscribeOn(Schedulers.io())
  }

  override fun savePlayer(entity: PageData<VideoEntity>): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      // Eviction needs both counts at the limit. With limit 50, 50 rows with 50 not downloaded
      // evict one, but 50 rows with 49 not downloaded evict none. At most one video is removed per
      // save.
      if (videoDao.countAll() >= limit && videoDao.countNotDownloaded() >= limit) {
        videoDao.getOldestNotDownloaded()?.let { video ->
          teaserDao.deleteTeasersByWidget(video.id)
          videoDao.deleteById(video.id)
          sectionDao.deleteByName(video.id)
        }
      }

      teaserDao.insertAll(entity.data.mediaTracks)
      teaserDao.insertAll(entity.data.audioTracks)
      videoDao.insert(entity.data)
      sectionDao.insert(entity.page)
    }
  }

  override fun updateTeaser(teaser: TeaserEntity): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      teaserDao.insert(teaser)
    }
  }

  override fun getTeaser(videoId: String): TeaserEntity? {
    return teaserDao.getTeaser(videoId)
  }

  override fun observeTeaser(videoId: String): Single<TeaserEntity> {
    // first() throws on an empty list, so the Single then errors.
    return teaserDao.observeTeaser(videoId)
      .map { teaser -> teaser.first() }
  }
}
