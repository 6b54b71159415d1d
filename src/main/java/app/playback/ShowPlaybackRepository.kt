/*
 * Builds the player page for a video by loading the video data and the resume position in
 * parallel, then attaching the show it belongs to when there is one. observePlayerData zips
 * loadVideo with loadProgress and looks the show up only when the video carries a show name. A
 * failed show lookup still yields a page, just without a show. loadProgress also reconciles local
 * and remote progress as a side effect, subscribing its sync calls separately instead of waiting
 * on them.
 */
package app.playback

import app.common.DisplayItem
import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import app.data.video.CompilationRepository
import app.data.video.PlayerRepository
import app.mapper.ContentMapper
import app.mapper.EntityMapper
import app.mapper.ItemMapper
import app.mapper.PlayerItemMapper
import app.model.Page
import app.model.series.SeriesModel
import app.series.repository.SeriesRepository
import app.video.model.VideoDetailModel
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.functions.Function
import io.reactivex.Single

class ShowPlaybackRepository(
    private val videoLocalSource: PlayerRepository,
    private val videoRemoteSource: CompilationRepository,
    private val showRepository: SeriesRepository,
    private val progressLocalSource: HistoryLocalSource,
    private val progressRemoteSource: ProgressRemoteSource,
) {

    /**
     * Both progress sources and the show lookup have fallbacks, so this mainly fails when
     * loadVideo fails.
     */
    fun observePlayerData(videoId: String): Single<Page<VideoDetailModel>> {
        return Single.zip<PageData<VideoEntity>, Long, Pair<PageData<VideoEntity>, Long>>(
            loadVideo(videoId),
            loadProgress(videoId),
            PairZipper::zip,
        )
            .flatMap { pair ->
                if (pair.first.data.showName.isNotEmpty()) {
                    fetchShow(pair.first.data.showName, pair.first.data.channelId)
                        .map { buildPlayerData(pair.first, pair.second, it) }
                        .onErrorReturn {
                            // A failing show lookup must not block playback, so the page is built
                            // without a show.
                            buildPlayerData(pair.first, pair.second, null)
                        }
                } else {
                    // Videos with an empty show name skip the lookup entirely.
                    Single.just(buildPlayerData(pair.first, pair.second, null))
                }
            }
    }

    private fun buildPlayerData(
        pageData: PageData<VideoEntity>,
        position: Long,
        show: SeriesModel?,
    ): Page<VideoDetailModel> {
        val video = EntityMapper.toOndemandEntity(pageData.data)
        // A position at or past the end starts playback from the beginning
        val startOffset = if (position >= video.duration * 1000) 0L else position
        val playerVideo = PlayerItemMapper.toPlayerItem(pageData.data)
        // A show with an empty id counts as no show.
        val series = if (show != null && show.id.isNotEmpty()) show else null
        // Only tracks typed "ondemand" are kept, in their original order; video tracks fill
        // relatedVideos and audio tracks fill recommendedVideos.
        val downloadVideos = mutableListOf<DisplayItem>()
        val downloadAudios = mutableListOf<DisplayItem>()
        pageData.data.mediaTracks.forEach {
            if (it.type == "ondemand") {
                downloadVideos.add(ContentMapper.toPosterContent(it))
            }
        }
        pageData.data.audioTracks.forEach {
            if (it.type == "ondemand") {
                downloadAudios.add(ContentMapper.toPosterContent(it))
            }
        }
        // Tracking comes from the page wrapper, and every other field comes from the video entity
        // or the arguments.
        return Page(
            Page.PageType.PLAYER,
            data =
                VideoDetailModel(
                    videoModel = video,
                    seriesModel = series,
                    playerVideo = playerVideo,
                    playerPosition = startOffset,
                    relatedVideos = downloadVideos,
                    recommendedVideos = downloadAudios,
                    geoBlocked = pageData.data.geoBlocked,
                    contentLocked = pageData.data.contentRatingLocked,
                    contentRating = pageData.data.contentRating,
                ),
            tracking = pageData.page.tracking,
        )
    }

    // Uses the more recently updated of the local and remote progress and syncs it to the other side
    private fun loadProgress(videoId: String): Single<Long> {
        // Each source falls back to a zero entry on error, so a side without history simply loses
        // the comparison.
        return Single.zip<VideoHistoryEntity, VideoHistoryEntity, Long>(
            progressLocalSource
                .loadHistoryItem(videoId)
                .onErrorReturnItem(VideoHistoryEntity(videoId, 0, 0)),
            progressRemoteSource
                .getProgress(videoId)
                .onErrorReturnItem(VideoHistoryEntity(videoId, 0, 0)),
        ) { local, remote ->
            var position = 0L
            // When both positions are zero, nothing is synced and the result stays 0.
            if (local.lastPosition != 0L || remote.lastPosition != 0L) {
                // A tie in update time favours the remote entry; with local updated at 200 and
                // remote at 150, the local position wins, is pushed remotely, and the server's
                // reply is stored locally.
                if (local.updateTime > remote.updateTime) {
                    position = local.lastPosition
                    // These subscriptions are not part of the returned Single, so the position is
                    // emitted without waiting for the sync, and sync errors are swallowed.
                    progressRemoteSource
                        .updateProgress(local)
                        .doOnSuccess { response -> progressLocalSource.saveHistoryItem(response, true).subscribe() }
                        .onErrorReturnItem(VideoHistoryEntity("", 0, 0))
                        .subscribe()
                } else {
                    // The remote entry is newer or equally new, so it overwrites the local
                    // history.
                    position = remote.lastPosition
                    progressLocalSource.saveHistoryItem(
                        remote,
                        true,
                    ).onErrorReturnItem(false)
                        .subscribe()
                }
            }
            position
        }
    }

    /**
     * Reads the cached player page first; locked or geo-blocked entries are refetched remotely,
     * and the cached copy is kept if that refetch fails. A refetched page is not saved back
     * locally.
     */
    private fun loadVideo(videoId: String): Single<PageData<VideoEntity>> {
        return videoLocalSource
            .loadPlayer(videoId)
            .flatMap {
                // Locked entries are reloaded from the remote source
                if (it.data.contentRatingLocked || it.data.geoBlocked) {
                    videoRemoteSource
                        .loadPlayerPage(videoId, "ard")
                        .onErrorReturnItem(it)
                } else {
                    Single.just(it)
                }
            }
            .onErrorResumeNext(
                videoRemoteSource
                    .loadPlayerPage(videoId, "ard")
                    .flatMap {
                        // When the local read fails, the remote page is fetched, saved locally and
                        // passed on; the save result is discarded, but a failing save still fails
                        // the whole load.
                        videoLocalSource.savePlayer(it).map { _ -> it }
                    },
            )
    }

    /**
     * Looks the show up by title within the channel and maps the database entity to the UI model.
     */
    private fun fetchShow(title: String, channelId: String): Single<SeriesModel> {
        return showRepository.loadShowByTitle(title, channelId).map(SeriesModelMapper)
    }

    private object SeriesModelMapper : Function<SeriesEntity, SeriesModel> {
        override fun apply(entity: SeriesEntity): SeriesModel {
            return ItemMapper.toModelFromDatabase(entity)
        }
    }

    /**
     * Named function used as the zip combiner that pairs the page with the resume position.
     */
    private object PairZipper {
        fun zip(video: PageData<VideoEntity>, progress: Long): Pair<PageData<VideoEntity>, Long> {
            return Pair(video, progress)
        }
    }
}
