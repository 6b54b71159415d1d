/*
 * Loads the program guide from EpgRepository and exposes it as a status LiveData holding a page of
 * GuideSection items, one per entry of the returned map. Two streams feed it: loadCurrentGuide
 * observes changes for the current broadcast day (referenceTime), and loadGuide does a one-time
 * load for the selected day. Both write converted pages into channelCache, keyed by broadcast-day
 * start, so returning to a day already loaded posts the cached page without a new request. Results
 * from either stream are posted only while their day is the selected one. refresh asks the
 * repository to refresh and toggles loadingState, and reload restarts the observed stream.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import de.dradefen.ardmediathek.core.base.RxViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import app.common.DisplayItem
import guide.model.GuideModel
import guide.model.GuideSection
import app.model.Page
import app.epg.EpgRepository
import app.util2.BroadcastDay

class GuideViewModel(
    private val repository: EpgRepository
) : RxViewModel() {

    /**
     * Both times start at the same broadcast-day start, so at first the observed stream is allowed
     * to post.
     */
    private var selectedTime: Long =
        BroadcastDay.broadcastDayStart(System.currentTimeMillis())
    private var referenceTime: Long = BroadcastDay.broadcastDayStart(System.currentTimeMillis())

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    private val programLiveData = MutableStatusLiveData<Page<List<DisplayItem>>>()
    val programState: BaseStatusLiveData<Page<List<DisplayItem>>>
        get() = programLiveData

    /**
     * Entries are never removed, and both load paths write to this map.
     */
    private val channelCache = mutableMapOf<Long, Page<List<DisplayItem>>>()
    /**
     * Only the observed current-day subscription is kept here; the subscriptions from loadGuide
     * and refresh are not stored.
     */
    private var disposable: Disposable? = null

    /**
     * loadGuide requests only if selectedTime has no cache entry at call time, so if the observed
     * stream has not delivered yet, both request the same day.
     */
    init {
        loadCurrentGuide()
        loadGuide()
    }

    fun setSelectedTime(millis: Long) {
        // Choosing the day that is already selected does nothing, not even a re-post.
        if (selectedTime == millis) return
        selectedTime = millis
        val cacheEntry2: Page<List<DisplayItem>>? = channelCache.get(selectedTime)
        if (cacheEntry2 == null) {
            loadGuide()
        } else {
            // A cached day is posted directly as success, without a loading state.
            programLiveData.postValue(Resource.success(cacheEntry2))
        }
    }

    /**
     * Each map key becomes a GuideSection with that entry's date and items, in the map's key
     * order; an empty map gives a page with no items, still typed EPG and carrying the network
     * tracking data.
     */
    private fun toGuideItems(network: Page<@JvmSuppressWildcards Map<String, GuideModel>>): Page<List<DisplayItem>> {
        // Alle Sections auslesen, welche vom Backend zurückgekommen sind
        val networkChannels = network.data.keys

        val guideItems: MutableList<DisplayItem> = ArrayList()
        if (networkChannels.isNotEmpty()) {
            for (channelId in networkChannels) {
                val channel: GuideModel = network.data[channelId]!!
                guideItems.add(
                    GuideSection(
                        channelId,
                        channel.date,
                        channel.items
                    )
                )
            }
        }
        return Page(Page.PageType.EPG, guideItems, network.tracking)
    }

    companion object {

        /**
         * Drops the day from the pair once the filter on selectedTime has used it.
         */
        private object ProgramListSelector : Function<Pair<Long, Page<List<DisplayItem>>>, Page<List<DisplayItem>>> {
            override fun apply(t: Pair<Long, Page<List<DisplayItem>>>): Page<List<DisplayItem>> = t.second
        }
    }

    @SuppressLint("CheckResult")
    private fun loadCurrentGuide() {
        // Taken again on each call, so reload moves the observed stream to the broadcast day
        // current at that moment.
        referenceTime = BroadcastDay.broadcastDayStart(System.currentTimeMillis())
        val params = EpgRepository.Params(
            "ard",
            referenceTime,
            observeChanges = true
        )
        disposable = repository
            .loadGuide(params)
            .flatMap { network ->
                if (network.data.isNotEmpty() && network.data != channelCache[referenceTime]) {
                    Observable.just(network)
                } else {
                    Observable.empty()
                }
            }
            .map { network -> toGuideItems(network) }
            .map { page ->
                channelCache[params.date] = page
                page
            }
            .compose(observableResourceTransformer())
            .subscribe {
                // Current-day updates are cached in every case but shown only while that day is
                // still selected.
                if (selectedTime == referenceTime) {
                    programLiveData.postValue(it)
                }
            }
    }

    @SuppressLint("CheckResult")
    fun loadGuide() {
        // A day that is already cached triggers no request and no post.
        if (channelCache[selectedTime] == null) {
            programLiveData.setLoading()
            val params = EpgRepository.Params(
                "ard",
                selectedTime,
                observeChanges = false
            )
            repository
                .loadGuide(params)
                .flatMap { network ->
                    val channel =
                        channelCache[params.date]
                    if (network.data == channel) {
                        Observable.empty()
                    } else {
                        val repoToCache = Pair(
                            params.date,
                            toGuideItems(network)
                        )
                        // The page is cached before the selectedTime filter, so a day the user has
                        // already left is still stored for a later return.
                        channelCache[repoToCache.first] = repoToCache.second
                        Observable.just(
                            Pair<Long, Page<List<DisplayItem>>>(
                                repoToCache.first,
                                repoToCache.second
                            )
                        )
                    }
                }
                .filter { it.first == selectedTime }
                .map(ProgramListSelector)
                .compose(observableResourceTransformer())
                .subscribe {
                    programLiveData.postValue(it)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        // setValue requires the main thread, so refresh must be called from there; the refreshed
        // data itself is not posted here, and false is posted on every emission.
        loadingState.value = true
        repository
            .loadGuide(
                EpgRepository.Params(
                    "ard",
                    referenceTime,
                    refresh = true
                )
            )
            .compose(observableResourceTransformer())
            .subscribe { loadingState.postValue(false) }
    }

    fun reload() {
        // Disposing first leaves only one current-day subscription active after the restart.
        disposable?.dispose()
        loadCurrentGuide()
    }

}
