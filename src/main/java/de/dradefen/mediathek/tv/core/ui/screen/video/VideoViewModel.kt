/*
 * Drives a video screen in two modes. In the first it loads a video's detail, its user-linked live
 * stream info, and rows of related and recommended videos. In the second it loads a live stream
 * together with the channel list. Results from the use-case observables pass through
 * backgroundScheduler into four holders: videoState, liveStreamState, channelVideosState and
 * contentRows. Two RetryTimers re-run the channel and stream loads after errors or at the next
 * broadcast boundary, and onCleared cancels both. selectedVideo is set only by a successful
 * loadVideo and cleared by reloadStreamIfIdle; it decides whether updateWatchProgress does
 * anything.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video

import account.LiveStreamResult
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import api.ApiResult
import channels.ChannelRow
import errors.AppError
import live.ChannelItem
import live.VideoData
import media.RecommendationData
import media.VideoDetail
import media.VideoItem
import media.VideoRow
import progress.RemoveVideoSeenUseCase
import progress.SaveVideoPositionUseCase
import recommendations.GetVideoRecommendationsUseCase
import resources.ResourceProvider
import rows.RowWithTitle
import schedulers.MainSchedulers
import state.Resource
import state.ResultData
import state.ResultLiveData
import state.RowsData
import state.RowsLiveData
import streams.GetLiveStreamUseCase
import streams.GetLiveVideosUseCase
import strings.StringIds
import timer.RetryTimer
import user.GetUserUseCase
import videos.GetVideoUseCase
import viewmodel.BaseViewModel

class VideoViewModel(
    private val getVideoUseCase: GetVideoUseCase,
    private val getLiveStreamUseCase: GetLiveStreamUseCase,
    private val getLiveVideosUseCase: GetLiveVideosUseCase,
    private val saveVideoPositionUseCase: SaveVideoPositionUseCase,
    private val removeVideoSeenUseCase: RemoveVideoSeenUseCase,
    private val resourceProvider: ResourceProvider,
    private val getVideoRecommendationsUseCase: GetVideoRecommendationsUseCase,
    private val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    /**
     * Selected video
     */
    private var selectedVideo: VideoItem? = null

    /**
     * Live stream result
     */
    private var liveStreamResult: LiveStreamResult? = null

    /**
     * Video State
     */
    val videoState = MutableLiveData<VideoState>()

    /**
     * Live stream state
     */
    private val _channelVideosState = ResultLiveData<ApiResult<VideoData>>()

    /**
     * Live stream state
     */
    val channelVideosState: ResultData<ApiResult<VideoData>>
        get() = _channelVideosState

    /**
     * Rows of other content
     */
    private val _contentRows = RowsLiveData()

    /**
     * Rows of other content
     */
    val contentRows: RowsData
        get() = _contentRows

    /**
     * Live stream state
     */
    val liveStreamState = MutableLiveData<LiveStreamResult?>()

    /**
     * Channel retry timer
     */
    private val channelRetryTimer = RetryTimer()

    /**
     * Stream retry timer
     */
    private val streamRetryTimer = RetryTimer()

    /**
     * Posts channel videos
     */
    private fun postChannelVideos(channel: List<ChannelItem>, selectedChannel: String) {
        // An empty channel list posts nothing and schedules no refresh, so the rows shown before
        // stay on screen.
        if (channel.isNotEmpty()) {
            // Picks the earliest time across channels; for example, with one channel starting at
            // 1000 and another ending at 900, the result is 900.
            val firstVideoTimeToUpdate = channel.minOf {
                getSortTime(it)
            }

            // Each success schedules another channel reload at that earliest boundary, so the
            // channel row keeps following the current broadcasts.
            channelRetryTimer.scheduleAfter(firstVideoTimeToUpdate) {
                loadChannelVideos(selectedChannel)
            }

            val channels = listOf<RowWithTitle>(
                ChannelRow(channel)
            )

            _contentRows.postValue(Resource.success(channels))
        }
    }

    /**
     * Creates video row
     */
    private fun createVideoRow(items: List<VideoItem>, title: String): RowWithTitle {
        // map is used only for its side effect and its result is dropped; it sets sectionTitle on
        // the passed items in place.
        items.map {
            it.sectionTitle = title
        }

        return VideoRow(title, items)
    }

    /**
     * Posts video rows
     */
    private fun postVideoRows(video: VideoDetail, recommendationData: RecommendationData?) {
        val sections = mutableListOf<RowWithTitle>()

        // The recommendations row, when present, is added before the related videos row.
        if (recommendationData != null && recommendationData.items().isNotEmpty()) {
            sections.add(createVideoRow(recommendationData.items(), resourceProvider.getString(StringIds.recommendations)))
        }

        if (video.items().isNotEmpty()) {
            sections.add(createVideoRow(video.items(), resourceProvider.getString(StringIds.relatedVideos)))
        }

        // When both lists are empty nothing is posted, and the previous rows remain.
        if (sections.isNotEmpty()) {
            _contentRows.postValue(Resource.success(sections))
        }
    }

    /**
     * Loads video
     */
    private fun loadVideo(id: String) {
        // This is set directly rather than posted, so the loading state shows at once when this
        // method is called.
        videoState.value = VideoState.LoadingState

        addDisposable(getVideoUseCase.getVideo(id)
            .compose(backgroundScheduler())
            .subscribe {
                if (it.isSuccess) {
                    videoState.value = VideoState.DataLoaded(it.data)
                    // Must be set before updateWatchProgress below, which does nothing while
                    // selectedVideo is null.
                    selectedVideo = it.data.value.video()

                    // Without a user, EmptyState replaces the DataLoaded value set just above.
                    if (it.data.value.hasUser()) {
                        addDisposable(getUserUseCase.execute()
                            .compose(backgroundScheduler())
                            .subscribe {
                                if (it.isSuccess) {
                                    liveStreamResult = it.data

                                    // A non-null streamId triggers a cache-skipping reload. That
                                    // reload posts DataLoaded again and then posts this stored
                                    // result to liveStreamState.
                                    if (liveStreamResult?.streamId() != null) {
                                        loadVideoDetails(id, true)
                                    } else {
                                        liveStreamState
                                            .postValue(liveStreamResult)
                                    }
                                } else {
                                    // A failed user request posts null, so observers still receive
                                    // a value.
                                    liveStreamState.postValue(null)
                                }
                            }
                        )
                    } else {
                        videoState.value = VideoState.EmptyState
                    }

                    // Uses the watch position returned with the video, either saving it or
                    // removing the seen marker.
                    updateWatchProgress(it.data.value.watchPosition())
                    // Rows are posted right away without recommendations. loadRecommendations
                    // re-posts them once it succeeds, with the recommendations row placed in
                    // front.
                    postVideoRows(it.data.value, null)
                    loadRecommendations(it.data.value)
                } else {
                    videoState.value = VideoState.ErrorLoading(it.error)
                }
            })
    }

    /**
     * Loads recommendations
     */
    @SuppressLint("CheckResult")
    private fun loadRecommendations(data: VideoDetail) {
        addDisposable(getVideoRecommendationsUseCase.execute(
            GetVideoRecommendationsUseCase.Params(data.video().channelId(), data.video().id(), resourceProvider.getString(StringIds.recommendations))
        )
            .compose(backgroundScheduler())
            .subscribe {
                // A failed request is ignored, and the rows posted earlier stay.
                if (it.isSuccess) {
                    postVideoRows(data, it.data)
                }
            })
    }

    /**
     * Loads stream
     */
    private fun loadStreamWithChannel(id: String, selectedChannel: String) {
        // The channel list load starts alongside the stream load, and the stream state is reset
        // before the new stream request is made.
        loadChannelVideos(selectedChannel)
        _channelVideosState.reset()

        // The first load passes skipCache false, so cached emissions are posted too.
        loadStream(id, selectedChannel, false)
    }

    /**
     * Loads stream
     */
    private fun loadStream(id: String, selectedChannel: String, skipCache: Boolean) {
        // The use case always receives true here; skipCache only decides below whether an emission
        // is posted.
        addDisposable(getLiveStreamUseCase.getLiveStream(GetLiveStreamUseCase.Params(id, selectedChannel, true))
            .compose(backgroundScheduler())
            .subscribe {
                if (it.isSuccess) {
                    onLiveStreamLoaded(it)
                } else if (it.isError) {
                    // An error schedules a retry, which runs with skipCache set to true.
                    streamRetryTimer
                        .schedule { loadStream(id, selectedChannel, true) }
                }

                // Every emission is posted unless skipCache is true and the emission is cached;
                // for example, a cached result from a retry is dropped.
                if (!skipCache || !it.isCached) {
                    _channelVideosState.postValue(it)
                }
            })
    }

    /**
     * On stream loaded
     */
    private fun onLiveStreamLoaded(state: Resource<ApiResult<VideoData>>) {
        // The next reload is keyed to the first broadcast's start, or to the stream's end when
        // there is no broadcast.
        state.data.value.let { data ->
            val startTime = data.broadcasts().firstOrNull()?.startDate()?.time

            // Without a stream, no reload is scheduled.
            data.stream()?.let { stream ->
                if (startTime != null ) {
                    streamRetryTimer.scheduleAfter(startTime) {
                        loadStream(stream.id(), stream.channel(), true)
                    }
                } else  {
                    streamRetryTimer.scheduleAfter(stream.end().time) {
                        loadStream(stream.id(), stream.channel(), true)
                    }
                }
            }
        }
    }


    /**
     * Loads channel videos
     */
    private fun loadChannelVideos(selectedChannel: String) {
        // The data is reduced to its channel list before the thread hops, and the subscriber runs
        // on the main thread.
        addDisposable(getLiveVideosUseCase.execute()
            .map { it.channels() }
            .compose(backgroundScheduler())
            .observeOn(MainSchedulers.mainThread())
            .subscribe {
                if (it.isSuccess) {
                    postChannelVideos(it.data, selectedChannel)
                } else if (it.isError) {
                    // An error retries the same channel through channelRetryTimer.
                    channelRetryTimer.schedule{
                        loadChannelVideos(selectedChannel)
                    }
                }
            })
    }

    /**
     * Loads selected video
     */
    fun loadVideoDetails(id: String, skipCache: Boolean = false) {
        // The cache-skipping path posts only on success. It leaves selectedVideo, contentRows and
        // the user lookup untouched.
        if (skipCache) {
            addDisposable(getVideoUseCase.getVideo(id, true)
                .compose(backgroundScheduler())
                .subscribe {
                    if (it.isSuccess) {
                        videoState.postValue(VideoState.DataLoaded(it.data))
                        liveStreamState.postValue(liveStreamResult)
                    }
                })
        } else {
            loadVideo(id)
        }
    }

    /**
     * Loads selected video when missing
     */
    fun loadVideoIfMissing(id: String) {
        // Only a never-set state counts as missing; loading, error and empty states all block a
        // reload.
        if (videoState.value == null) {
            loadVideoDetails(id)
        }
    }

    /**
     * Updates watch progress
     */
    fun updateWatchProgress(progress: Long) {
        // With no selected video, for example after reloadStreamIfIdle, no progress is saved or
        // removed.
        selectedVideo?.also {
            if (SaveVideoPositionUseCase.shouldSavePosition(progress)) {
                // Both subscriptions are fire-and-forget and are not added to the disposables.
                saveVideoPositionUseCase.execute(SaveVideoPositionUseCase.Params(it, progress)).subscribe()
            } else {
                removeVideoSeenUseCase.execute(it.id()).subscribe()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancels pending reloads so no timer callback starts new loads after the ViewModel is
        // cleared.
        channelRetryTimer.cancel()
        streamRetryTimer.cancel()
    }

    /**
     * Sort time
     */
   private fun getSortTime(item: ChannelItem): Long {
        // The first broadcast's start time is used, falling back to the channel info's end time
        // when there are no broadcasts or no start date.
        return item.broadcasts()
            .firstOrNull()
            ?.startDate()
            ?.time ?:
            item.channelInfo().end().time
    }

    /**
     * Reloads stream
     */
    fun reloadStreamIfIdle(id: String, channelId: String) {
        // Clearing this stops watch-progress updates for any previously loaded video.
        selectedVideo = null

        // When the stream state is not idle, the call does nothing.
        if (_channelVideosState.isIdle) {
            loadStreamWithChannel(id, channelId)
        }
    }

    /**
     * Reloads stream
     */
    fun reloadStream(id: String, channelId: String) {
        // Unlike reloadStreamIfIdle, this always reloads and keeps selectedVideo.
        loadStreamWithChannel(id, channelId)
    }

    /**
     * Video state
     */
    sealed class VideoState {

        /**
         * Loading state
         */
        object LoadingState: VideoState()

        /**
         * Loaded state
         */
        data class DataLoaded(val data: ApiResult<VideoDetail>): VideoState()

        /**
         * Loaded state without user
         */
        object EmptyState: VideoState()

        /**
         * Loading state error
         */
        data class ErrorLoading(val error: AppError): VideoState()
    }
}
