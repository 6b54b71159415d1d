/*
 * Builds the live screen's list by merging the channel list with the live videos currently
 * running. The channel request starts in init. Its channels are stored in arrival order and
 * published on channelsLiveData; on success the LiveVideoCache is asked to refresh, and on failure
 * the resource is posted straight to the result. The cache reports back through ChannelListener,
 * which turns each video map into one entry per channel. refreshIfNeeded and pauseLoading restart
 * or cancel the cache refresh, and clearing the model cancels it as well.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.AppError
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import de.dradefen.ardmediathek.core.base.RxViewModel
import app.livestream.LiveVideoCache
import app.livestream.LivestreamRepository
import app.livestream.TeaserRepository
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import live.model.LiveChannel
import live.model.LiveVideoModel
import app.resources.StringProvider

class LiveViewModel(private val repository: TeaserRepository, private val liveSource: LivestreamRepository, stringProvider: StringProvider) : RxViewModel() {
    /**
     * The LinkedHashMap keeps the order in which channels arrived, and that order becomes the
     * order of the result list.
     */
    private var channelMap: LinkedHashMap<String, LiveChannel> = LinkedHashMap()
    private val channelsLiveData = MutableLiveData<Map<String, LiveChannel>>()
    /**
     * Holds the last merged list, so that a later error can re-post it instead of an error state.
     */
    private val liveItems = ArrayList<DelegateModel>()
    private val resultLiveData = MutableStatusLiveData<List<DelegateModel>>()
    private val loader = LiveVideoCache(LiveVideoSource(), ChannelListener())

    init {
        loadChannels()
    }

    @SuppressLint("CheckResult")
    private fun loadChannels() {
        liveSource.loadChannels(LivestreamRepository.Params(true))
                .doOnSuccess {
                    // A duplicate channelId replaces the stored channel but keeps the map position
                    // of the first one.
                    it.items.map { channel -> channelMap[channel.channelId] = channel }
                    channelsLiveData.postValue(channelMap.toMap())
                }
                .map { it.items as List<DelegateModel> }
                .compose(singleResourceTransformer())
                .subscribe {
                    // On success the channels themselves are not posted; the result appears only
                    // once the cache reports videos or an error.
                    if (it.isSuccess) {
                        loader.refreshVideos()
                    } else {
                        resultLiveData.postValue(it)
                    }
                }
    }

    override fun onCleared() {
        super.onCleared()
        loader.cancelRefresh()
    }

    fun getResult(): BaseStatusLiveData<List<DelegateModel>> = resultLiveData

    fun getChannelsLiveData(): LiveData<Map<String, LiveChannel>> = channelsLiveData

    fun refreshIfNeeded() {
        // Skips the refresh while the result currently holds a loading state.
        if (!resultLiveData.isLoadingState()) {
            loader.refreshVideos()
        }
    }

    fun pauseLoading() {
        loader.cancelRefresh()
    }

    inner class LiveVideoSource : LiveVideoCache.VideoSource {
        /**
         * Maps the teaser response to its item list for the cache.
         */
        override fun loadVideos() = repository.loadTeasers(TeaserRepository.Params(720)).map { it.items }
    }

    inner class ChannelListener : LiveVideoCache.CacheListener {
        override fun onError(e: Throwable) {
            // When earlier items exist, the error is hidden and the last list is re-posted as a
            // success. The screen sees an error only if no items have been loaded yet.
            if (liveItems.isNotEmpty()) {
                resultLiveData.postValue(Resource.success(ArrayList(liveItems)))
            } else {
                resultLiveData.postValue(Resource.error(AppError.fromThrowable(e)))
            }
        }

        override fun onLoading() {
            resultLiveData.postValue(Resource.loading())
        }

        override fun onVideosLoaded(map: Map<String, LiveVideoModel>) {
            liveItems.clear()
            // Example: channels A, B and C with videos for A and C give [videoA, channelB,
            // videoC]. The order follows channelMap, and videos for channel ids not in the map are
            // dropped.
            channelMap.keys.forEach {
                // The !! is safe here because the loop iterates channelMap's own keys.
                val channel = channelMap[it]!!
                val video = map[channel.channelId]
                if (video != null) {
                    liveItems.add(video)
                } else {
                    liveItems.add(channel)
                }
            }

            // Posting a copy means a later clear() on liveItems does not change the list an
            // observer already holds.
            resultLiveData.postValue(Resource.success(ArrayList(liveItems)))
        }
    }

    companion object
}
