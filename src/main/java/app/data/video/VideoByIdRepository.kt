/*
 * Loads a video page from the PlayerRepository first. On error it falls back to the
 * CompilationRepository's player page, saving that page before returning it. When loadedFromCache
 * is set, a successful first load also starts a separate subscription that saves a newly loaded
 * page and swallows its errors.
 */
package app.data.video

import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import io.reactivex.Single

class VideoByIdRepository(
  private val remoteSource: PlayerRepository,
  private val localSource: CompilationRepository
) {
  fun getVideoById(id: String, loadedFromCache: Boolean, channel: String): Single<PageData<VideoEntity>> {
    return if (loadedFromCache) {
      remoteSource.loadPlayer(id)
        .doOnSuccess {
          localSource
            .loadPlayerPage(id, channel)
            .flatMap { remoteSource.savePlayer(it) }
            .onErrorReturn { true }
            .subscribe()
        }
        .onErrorResumeNext(
          localSource
            .loadPlayerPage(id, channel)
            .flatMap { page ->
              remoteSource.savePlayer(page).map { page }
            }
        )
    } else {
      remoteSource.loadPlayer(id)
        .onErrorResumeNext(
          localSource
            .loadPlayerPage(id, channel)
            .flatMap { page ->
              remoteSource.savePlayer(page).map { page }
            }
        )
    }
  }
}
