/*
 * Loads an editorial page for a channel and page id through HighlightRepository and publishes
 * loading, success or error resources on one LiveData. After the first success the page is cached
 * in rawResult. Later results that are not successes republish that cached page as a success
 * instead of their own state. Any emission of the authentication observable triggers a reload.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import android.annotation.SuppressLint
import app.livedata2.BaseResultLiveData
import app.livedata2.Resource
import app.livedata2.ResultLiveData
import de.dradefen.ardmediathek.core.base.RxViewModel
import app.highlights.HighlightRepository
import app.model.Page
import app.common.DisplayItem
import app.auth.storage.TokenStore

class EditorialViewModel(
        private val repository: HighlightRepository,
        private val authProvider: TokenStore
) : RxViewModel() {

    private var rawResult: Page<List<DisplayItem>>? = null
    private val liveData: ResultLiveData = ResultLiveData()
    /**
     * These defaults apply until setChannelAndPage is called.
     */
    private var channel = "ard"
    private var page = "entdecken"

    init {
        observeAuth()
    }

    /**
     * The items are copied into a new list before being published; rawResult must already be set.
     */
    private fun buildResult(items: List<DisplayItem>): Resource<Page<List<DisplayItem>>> = Resource.success(rawResult!!.copy(data = ArrayList(items)))

    @SuppressLint("CheckResult")
    private fun fetchEditorial() {
        // Loading is posted first, so observers show progress until the request emits.
        liveData.postValue(Resource.loading())
        repository.getHighlights(HighlightRepository.Params(channelId = channel, pageId = page, refresh = true))
            .compose(observableResourceTransformer())
            .subscribe { resource ->
                if (Resource.ResourceState.SUCCESS == resource.state) {
                    rawResult = resource.data
                    liveData.postValue(buildResult(rawResult!!.data))
                } else {
                    // Keep showing the last loaded data if there is any
                    if (rawResult != null) {
                        liveData.postValue(buildResult(rawResult!!.data))
                    } else {
                        // Only when no page is cached does an error or loading state reach
                        // observers.
                        liveData.postValue(resource)
                    }
                }
            }
    }

    private fun observeAuth() {
        add(authProvider.observeAuthenticated().subscribe {
            reload()
        })
    }

    fun getData(): BaseResultLiveData {
        // Each call starts a fetch unless the LiveData reports an error; an error then stays until
        // reload is called.
        if (liveData.isNotError()) {
            fetchEditorial()
        }
        return liveData
    }

    fun reload() {
        fetchEditorial()
    }

    fun setChannelAndPage(channelId: String, pageId: String) {
        channel = channelId
        page = pageId
    }

}
