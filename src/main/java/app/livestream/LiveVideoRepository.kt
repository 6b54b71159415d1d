/*
 * Builds the live detail page for one stream by zipping two requests: the optional list of live
 * events and the video entry for the stream. From these it derives the playing item marked as
 * live, a list of regional alternative streams, the current-or-next event and the other events. A
 * failed event lookup degrades to no events, while a failed video lookup fails the whole page.
 */
package app.livestream

import app.data.livestream.LiveProgramSource
import app.data.video.VideoByIdRepository
import app.livevideo.LiveVideoEntity
import app.mapper.EntityMapper
import app.mapper.PlayerItemMapper
import app.model.ImageMap
import app.model.Page
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import live.model.LiveChannel
import live.model.LiveDetailModel
import live.model.LiveNextVideoModel

class LiveVideoRepository(
    private val api: VideoByIdRepository,
    private val localSource: LiveProgramSource
) {

    companion object {
        /**
         * Only these channel ids keep their own channel in the video request and can get an
         * alternative stream list; every other id is sent as "ard".
         */
        private val regionalChannels = setOf("br", "rbb", "swr", "ndr", "mdr")
    }

    fun loadLiveVideos(params: Params): Single<Page<LiveDetailModel>> {
        // Two fixed stream ids are swapped for other ids. The swapped id is used only for the live
        // event lookup, while getVideoById still receives params.streamId.
        val streamId = when (params.streamId) {
            "Y3JpZDovL2Rhc2Vyc3RlLmRlL2xpdmUvY2xpcC9hYmNhMDdhMy0zNDc2LTQ4NTEtYjE2Mi1mZGU4ZjY0NmQ0YzQ" -> "Y3JpZDovL2Rhc2Vyc3RlLmRlL0xpdmVzdHJlYW0tRGFzRXJzdGU"
            "Y3JpZDovL25kci5kZS9iZTIxODgyMS04NzI2LTQ1MWYtODBkNy03OTBjMzI0MDY5MjQ" -> "Y3JpZDovL25kci5kZS9MaXZlc3RyZWFtLU5EUi1OaWVkZXJzYWNoc2Vu"
            else -> params.streamId
        }
        val liveVideos = if (params.fetchLiveVideos) {
            localSource.getLiveEvents(streamId, params.liveTeaserImageSize)
                .onErrorReturnItem(listOf())
        } else {
            Single.just(listOf<LiveVideoEntity>())
        }
        val channel =
            if (regionalChannels.contains(params.channelId)) params.channelId else "ard"
        return Single.zip(
            liveVideos,
            api.getVideoById(params.streamId, true, channel),
            BiFunction { videos: List<LiveVideoEntity>, pageData: PageData<VideoEntity> ->
                val streamList = buildStreamList(pageData)

                val nowPlaying = PlayerItemMapper.toPlayerItem(pageData.data).copy(isLive = true)

                val currentNextVideo =
                    if (videos.isEmpty()) {
                        null
                    } else {
                        // The last event in the returned list is taken as the current-or-next one.
                        // No sorting happens here, so the result depends on the order the source
                        // returns.
                        EntityMapper.toEventInfo(videos.last())
                    }

                // Videos starting together with the current one are left out
                val futureVideos = mutableListOf<LiveNextVideoModel>()
                videos.forEach { video ->
                    val videoModel = EntityMapper.toEventSummary(video)
                    // Every event whose start time equals that of currentNextVideo is skipped,
                    // which includes that event itself. With no events, nothing is skipped.
                    if (currentNextVideo == null || currentNextVideo.startTime.time != videoModel.startTime.time) {
                        futureVideos.add(videoModel)
                    }
                }

                Page(
                    Page.PageType.LIVE,
                    LiveDetailModel(
                        nowPlaying,
                        streamList,
                        currentNextVideo,
                        futureVideos
                    ),
                    pageData.page.tracking
                )
            }
        )
    }


    private fun buildStreamList(pageData: PageData<VideoEntity>): ArrayList<LiveChannel> {
        val streamList = ArrayList<LiveChannel>()
        pageData.data.mediaTracks.forEach { media ->
            if (media.channel == pageData.data.channelId && regionalChannels.contains(media.channel)) {

                // rbb tracks use mediumTitle as their description; all other channels use
                // longTitle.
                val description = if (media.channel == "rbb"){
                    media.mediumTitle
                } else {
                    media.longTitle
                }
                streamList.add(
                    LiveChannel(
                        media.id,
                        media.channel,
                        media.shortTitle.replace("Livestream ",""),
                        description.replace("Livestream ",""),
                        ImageMap.fromMap(media.images),
                        media.targetLink
                    )
                )
            }
        }
        // A list holding only the current video itself is not shown
        if (streamList.size == 1 && streamList.last().id == pageData.data.id) {
            // Example: a single entry whose id equals the page's video id is dropped, giving an
            // empty list. Two or more entries are kept as they are.
            streamList.clear()
        }
        return streamList
    }

    data class Params(val streamId: String, val channelId: String, val liveTeaserImageSize: Int = 720, val fetchLiveVideos: Boolean = false)
}
