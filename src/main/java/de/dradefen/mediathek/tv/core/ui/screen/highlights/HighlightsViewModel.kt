package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.annotation.SuppressLint
import app.livedata2.Resource
import de.dradefen.ardmediathek.arch.livedata.ResourceLiveData
import app.livedata2.ResultLiveData
import app.navigator.ContentNavigatorList
import de.dradefen.ardmediathek.core.base.RxViewModel
import app.page.repository2.HighlightsRepository
import app.model.Page
import app.common.DisplayItem
import app.auth.storage.TokenStore
import io.reactivex.android.schedulers.AndroidSchedulers

class HighlightsViewModel(
    private val repository: HighlightsRepository,
    private val authProvider: TokenStore
) : RxViewModel() {

    private val resultsLiveData = ResultLiveData<Page<MutableList<DisplayItem>>>()

    /**
     * The last requested channel, which auth changes reload. It stays null until the first load,
     * so earlier auth events do nothing.
     */
    private var currentChannel: String? = null
    /**
     * The last successful page, replayed in place of any later non-success result.
     */
    private var cachedResult: Page<MutableList<DisplayItem>>? = null

    val results: ResourceLiveData<Page<MutableList<DisplayItem>>>
        get() = resultsLiveData

    init {
        observeAuth()
    }

    private fun observeAuth() {
        val disposable = authProvider.observeAuthenticated()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (currentChannel != null) {
                    loadChannel(currentChannel!!)
                }
            }

        addDisposable(disposable)
    }

    fun loadIfAllowed(channelId: String) {
        // Nothing loads while the results are in error. Callers that must retry call loadChannel
        // directly.
        if (resultsLiveData.isNotError()) {
            loadChannel(channelId)
        }
    }

    @SuppressLint("CheckResult")
    fun loadChannel(channelId: String) {
        currentChannel = channelId
        resultsLiveData.setLoading()

        val params = HighlightsRepository.HighlightsParams(channelId = channelId, genericLists = true, refresh = true)
        repository.getHighlights(params)
            .compose(singleResourceTransformer())
            .subscribe { resource ->
                if (channelId != ASSEMBLY_CHANNEL_ID_FALLBACK) {
                    // This inserts the navigator row at index 1, which HighlightsListView pads.
                    // The fallback channel never gets it.
                    resource.data.data.add(1, ContentNavigatorList.create(channelId))
                }

                if (resource.state == Resource.State.SUCCESS) {
                    cachedResult = resource.data
                    resultsLiveData.postValue(resource)
                } else if (cachedResult != null) {
                    resultsLiveData.postValue(Resource.FACTORY.fromCached(cachedResult!!))
                } else {
                    resultsLiveData.postValue(resource)
                }
            }
    }

    companion object {
        const val ASSEMBLY_CHANNEL_ID_FALLBACK = "ard"
    }
}
