/*
 * Loads a video's detail page and live-stream teasers with RxJava and publishes them through three
 * LiveData. The detail path posts its status and, on success, stores the current video and saves a
 * history position. It then posts a related-videos group and fetches recommendations, reposting
 * both groups when those arrive. The teaser path zips channel sections with live details, posts
 * the live details as soon as they arrive, and then posts the combined sections. Both paths write
 * resultLiveData, so the most recent post wins. currentVideo is shared by recordWatchPosition and
 * reloadTeasers.
 */
package app.player.controls

import android.annotation.SuppressLint
import app.common.DisplayItem
import app.history.data.HistorySaver
import app.livedata2.BaseListLiveData
import app.livedata2.BaseStatusLiveData
import app.livedata2.ListLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import app.livestream.LiveVideoRepository
import app.livestream.LivestreamRepository
import app.model.Page
import app.playback.ShowPlaybackRepository
import app.resource.ids.ResourceStrings
import app.resources.StringProvider
import app.video.model.PlaylistModel
import app.video.model.VideoDetailModel
import app.video.model.VideoRecommendationsModel
import app.widget.repository.WidgetRepository
import de.dradefen.ardmediathek.core.base.RxViewModel
import app.video.model.VideoModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import live.model.LiveChannelSection
import live.model.LiveDetailModel

/**
 * By use: recommendationService only saves watch history. highlightsLoader supplies channel
 * sections, videoRequestSource supplies live details, and relatedVideosSource supplies the
 * recommendations list.
 */
class VideoDetailViewModel(
    private val videoRepository: ShowPlaybackRepository,
    private val videoRequestSource: LiveVideoRepository,
    private val recommendationService: HistorySaver,
    private val stringProvider: StringProvider,
    private val highlightsLoader: LivestreamRepository,
    private val relatedVideosSource: WidgetRepository
) : RxViewModel() {

    private val videoDetailLiveData = MutableStatusLiveData<Page<VideoDetailModel>>()
    private val teaserLiveData = MutableStatusLiveData<Page<LiveDetailModel>>()
    /**
     * Receives grouped DisplayItem lists from both the teaser path and the video path; each post
     * replaces the previous list.
     */
    private val resultLiveData = ListLiveData()

    /**
     * Set when a detail load succeeds and cleared by reloadTeasers. While it is null,
     * recordWatchPosition does nothing.
     */
    private var currentVideo: VideoModel? = null

    /**
     * Pairs the loaded channel section with the loaded live details
     */
    private object TeaserPairCombiner :
        BiFunction<Resource<LiveChannelSection>, Resource<Page<LiveDetailModel>>, Pair<LiveChannelSection, LiveDetailModel>> {
        override fun apply(h: Resource<LiveChannelSection>, t: Resource<Page<LiveDetailModel>>) = h.data to t.data.data
    }

    /**
     * Regional channels come first, under a string-provider title, followed by the highlight
     * section. If both are empty, nothing is posted and the previous list stays. Example: 3
     * regional channels and an empty highlight section post one section holding 3 channels.
     */
    private fun postTeaserGroups(highlightSection: LiveChannelSection, livestreamDetails: LiveDetailModel) {
        val resultCollection = mutableListOf<DisplayItem>()
        if (livestreamDetails.regionalChannels.isNotEmpty()) {
            resultCollection.add(
                LiveChannelSection(
                    stringProvider.getString(ResourceStrings.live_regional_channels),
                    ArrayList(livestreamDetails.regionalChannels)
                )
            )
        }
        if (highlightSection.items.isNotEmpty()) {
            resultCollection.add(highlightSection)
        }
        if (resultCollection.isNotEmpty()) {
            resultLiveData.postValue(Resource.success(resultCollection))
        }
    }

    /**
     * Recommendations come before related videos. The first call, made without recommendations,
     * can post the related group alone. loadVideoExtras later reposts with both groups. If both
     * groups are empty, nothing is posted.
     */
    private fun postVideoGroups(videoDetailModel: VideoDetailModel, videoRecommendationsModel: VideoRecommendationsModel? = null) {
        val resultCollection = mutableListOf<DisplayItem>()
        if (videoRecommendationsModel != null && videoRecommendationsModel.items.isNotEmpty()) {
            resultCollection.add(
                PlaylistModel(
                    stringProvider.getString(ResourceStrings.video_recommendations),
                    videoRecommendationsModel.items as MutableList<VideoModel>
                )
            )
        }
        if (videoDetailModel.relatedVideos.isNotEmpty()) {
            resultCollection.add(
                PlaylistModel(
                    stringProvider.getString(ResourceStrings.video_related_videos),
                    videoDetailModel.relatedVideos as MutableList<VideoModel>
                )
            )
        }
        if (resultCollection.isNotEmpty()) {
            resultLiveData.postValue(Resource.success(resultCollection))
        }
    }

    /**
     * Live details reach teaserLiveData through doOnSuccess before the zip finishes. The combined
     * groups follow only when both sources emit. The subscription runs on the io scheduler and
     * only handles success.
     */
    @SuppressLint("CheckResult")
    private fun loadTeasers(highlightClient: String, regionalClient: String) {
        teaserLiveData.setLoading()
        Single.zip(
            highlightsLoader.loadChannels(LivestreamRepository.Params(false))
                .compose(singleResourceTransformer()),
            videoRequestSource.loadLiveVideos(LiveVideoRepository.Params(highlightClient, regionalClient))
                .compose(singleResourceTransformer())
                .doOnSuccess { teaserLiveData.postValue(it) },
            TeaserPairCombiner
        )
            .subscribeOn(Schedulers.io())
            .subscribe { it -> postTeaserGroups(it.first, it.second) }
    }

    @SuppressLint("CheckResult")
    private fun loadVideoDetail(videoId: String) {
        // Marks the detail status as loading before the request, then posts every result to it,
        // including failures.
        videoDetailLiveData.setLoading()
        videoRepository.observePlayerData(videoId)
            .compose(singleResourceTransformer())
            .subscribe { videoData ->
                videoDetailLiveData.postValue(videoData)
                if (videoData.isSuccess) {
                    // Must come before recordWatchPosition, which does nothing while currentVideo
                    // is null.
                    currentVideo = videoData.data.data.videoModel
                    recordWatchPosition(videoData.data.data.playerPosition)
                    postVideoGroups(videoData.data.data)
                    loadVideoExtras(videoData.data.data)
                }
            }
    }

    /**
     * Recommendations are requested by the loaded video's channel and id. On failure nothing is
     * reposted, so the related-only list from loadVideoDetail stays.
     */
    @SuppressLint("CheckResult")
    private fun loadVideoExtras(videoData: VideoDetailModel) {
        relatedVideosSource.loadVideo(
            WidgetRepository.Params(
                channelId = videoData.videoModel.channel,
                videoId = videoData.videoModel.id
            )
        )
            .compose(singleResourceTransformer())
            .subscribe {
                if (it.isSuccess) {
                    postVideoGroups(videoData, it.data)
                }
            }
    }

    fun requestTeasers(highlightStationClient: String, regionalChannelClient: String) {
        loadTeasers(highlightStationClient, regionalChannelClient)
    }

    fun requestVideoDetail(videoId: String) {
        loadVideoDetail(videoId)
    }

    /**
     * The save is subscribed and not otherwise observed.
     */
    fun recordWatchPosition(playerPosition: Long) {
        currentVideo?.let {
            recommendationService.saveHistory(
                HistorySaver.Params(
                    video = it,
                    position = playerPosition
                )
            )
                .subscribe()
        }
    }

    fun getTeaserData(): BaseStatusLiveData<Page<LiveDetailModel>> {
        return teaserLiveData
    }

    fun getResultLiveData(): BaseListLiveData {
        return resultLiveData
    }

    fun getVideoDetailData(): BaseStatusLiveData<Page<VideoDetailModel>> {
        return videoDetailLiveData
    }

    /**
     * Clearing currentVideo stops later position saves until a detail load succeeds again. Teasers
     * are reloaded only when isNotError() reports true for the current teaser status.
     */
    fun reloadTeasers(highlightStationClient: String, regionalChannelClient: String) {
        currentVideo = null
        if (teaserLiveData.isNotError()) {
            loadTeasers(highlightStationClient, regionalChannelClient)
        }
    }

    /**
     * Reloads only when isNotError() reports true; currentVideo is left as it is.
     */
    fun reloadVideoDetail(videoId: String) {
        if (videoDetailLiveData.isNotError()) {
            requestVideoDetail(videoId)
        }
    }
}
