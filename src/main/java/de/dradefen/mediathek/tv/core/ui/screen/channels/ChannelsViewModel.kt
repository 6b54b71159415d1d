/*
 * Builds the channels page list: a ChannelList of the configured channels followed by the items
 * loaded from the page repository, published through the loader ListLiveData. loadChannels filters
 * the registry's channels, then loads the page, combines both results and remembers the last
 * result in channels.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels

import android.annotation.SuppressLint
import app.livedata2.BaseListLiveData
import app.livedata2.BaseResultLiveData
import app.livedata2.ListLiveData
import app.livedata2.Resource
import app.livedata2.ResultLiveData
import app.model.ChannelList
import app.model.Page
import app.common.DisplayItem
import app.page.repository2.ChannelFilter
import app.page.repository2.PageRepository
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import io.reactivex.functions.Function

class ChannelsViewModel(
    private val channelRemote: ChannelFilter,
    private val channelLocal: PageRepository
) : RxViewModel() {

    /**
     * Last combined list; while it is null, an empty repository result is still emitted so the
     * first load is not swallowed.
     */
    private var channels: List<DisplayItem>? = null

    private val _loader = ListLiveData()

    // starts loading on first access when nothing has been loaded yet
    val loader: BaseListLiveData
        get() {
            // Any read that is not in an error state calls loadChannels, so each access starts a
            // new load.
            if (_loader.isNotError()) {
                loadChannels()
            }
            return _loader
        }
    /**
     * Starts as a successful empty CHANNELS page and is not changed anywhere else in this class.
     */
    val state: BaseResultLiveData = ResultLiveData().apply {
        postValue(
            Resource.success(Page(Page.PageType.CHANNELS, mutableListOf()))
        )
    }


    @SuppressLint("CheckResult")
    fun loadChannels() {
        _loader.setLoading()

        channelRemote.filter(ChannelRegistry.channels())
            .flatMap { configuredChannels ->
                channelLocal.load(PageRepository.Params())
                    .onErrorReturn(ErrorToEmptyList)
                    .filter {
                        // Once a list exists, empty pages are dropped, including failures turned
                        // empty by ErrorToEmptyList, so the previous items stay in place.
                        it.isNotEmpty() || channels == null
                    }
                    .map {
                        val items = mutableListOf<DisplayItem>()

                        items.add(ChannelList(configuredChannels.toList()))
                        items.addAll(it)
                        items
                    }
            }
            .doOnNext {
                channels = it
            }
            .compose(observableResourceTransformer())
            .subscribe { _loader.postValue(it) }
    }

    private object ErrorToEmptyList : Function<Throwable, List<DisplayItem>> {
        override fun apply(e: Throwable): ArrayList<DisplayItem> {
            return ArrayList()
        }
    }
}
