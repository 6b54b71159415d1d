/*
 * Loads the highlights page for one channel and publishes it as resources on results. loadChannel
 * records the channel, marks the results as loading and subscribes to the repository; a later
 * authentication emission reloads that same channel. The last successful page is cached and sent
 * as success in place of any later non-success emission. Once a page has loaded, observers
 * therefore see that page instead of an error.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.annotation.SuppressLint
import app.livedata2.Resource
import app.livedata2.BaseResultLiveData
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

    private val resultsLiveData = ResultLiveData()

    /**
     * Null until the first loadChannel call, so authentication emissions before that load nothing.
     */
    private var currentChannel: String? = null
    private var cachedResult: Page<List<DisplayItem>>? = null

    val results: BaseResultLiveData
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

        add(disposable)
    }

    /**
     * Does nothing while the results hold an error; HighlightsFragment calls loadChannel directly
     * when it needs to reload from that state.
     */
    fun loadIfAllowed(channelId: String) {
        if (resultsLiveData.isNotError()) {
            loadChannel(channelId)
        }
    }

    @SuppressLint("CheckResult")
    fun loadChannel(channelId: String) {
        currentChannel = channelId
        resultsLiveData.setLoading()

        val params = HighlightsRepository.Params(channelId = channelId, genericLists = true, refresh = true)
        repository.getHighlights(params)
            .compose(observableResourceTransformer())
            .subscribe { resource ->
                if (resource.state == Resource.ResourceState.SUCCESS) {
                    var page = resource.data
                    if (channelId != ASSEMBLY_CHANNEL_ID_FALLBACK) {
                        // This inserts the navigator row at index 1 (or at the end of a shorter list),
                        // which HighlightsListView pads. The fallback channel never gets it.
                        page = page.copy(data = page.data.toMutableList().apply { add(minOf(1, size), ContentNavigatorList.create(channelId)) })
                    }
                    // The cached copy already holds the navigator row, so falling back to it shows
                    // the same rows.
                    cachedResult = page
                    resultsLiveData.postValue(Resource.success(page))
                } else if (cachedResult != null) {
                    resultsLiveData.postValue(Resource.success(cachedResult!!))
                } else {
                    resultsLiveData.postValue(resource)
                }
            }
    }

    companion object {
        const val ASSEMBLY_CHANNEL_ID_FALLBACK = "ard"
    }
}
