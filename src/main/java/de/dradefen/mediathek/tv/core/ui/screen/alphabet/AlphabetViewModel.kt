/*
 * Loads a channel's shows as one flat list in which AlphabetLetter entries start each letter's run
 * of SeriesModel items, groups them by letter, and exposes the letter headers and the selected
 * letter's shows as LiveData. loadData sends the repository stream through SeriesGrouper, caches
 * the groups in pagedData, fills letters and filteredItems after a reset, and maps the result to a
 * Page<Boolean> for progress. selectLetter and setFilter reuse pagedData and the selected letter
 * and channel, so selectLetter finds nothing until a load has stored data.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.alphabet.AlphabetLetter
import app.model.Channel
import app.model.Page
import app.common.DisplayItem
import app.common.HeaderModel
import app.model.series.SeriesModel
import e.b.a.d.e.favorite.ChannelShowsUseCase
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import io.reactivex.functions.Function

class AlphabetViewModel(private val repository: ChannelShowsUseCase) : RxViewModel() {

    /**
     * When set, only SeriesModel entries whose channel equals this channel's id are shown; null
     * means no channel restriction.
     */
    private var selectedFilter: Channel? = null

    private val _allItems = MutableLiveData<List<DisplayItem>>()
    val allItems: LiveData<List<DisplayItem>>
        get() = _allItems
    private val _letters = MutableLiveData<List<HeaderModel>?>()
    val letters: LiveData<List<HeaderModel>?>
        get() = _letters
    private val _filteredItems = MutableLiveData<List<DisplayItem>?>()
    val filteredItems: LiveData<List<DisplayItem>?>
        get() = _filteredItems
    private val _progress = MutableStatusLiveData<Page<Boolean>>()
    val progress: BaseStatusLiveData<Page<Boolean>>
        get() = _progress

    /**
     * Maps each letter to its shows, in the order the letters first appear in the loaded list; it
     * is replaced on every emission in loadData.
     */
    private var pagedData: LinkedHashMap<String, List<DisplayItem>> = LinkedHashMap()
    var selectedLetter = "A"

    private fun filterByFilter(list: List<DisplayItem>?): List<DisplayItem>? {
        return list?.filter {
            it is SeriesModel && it.channel == selectedFilter?.id
        }?.toList()
    }

    private fun getItemsForLetter(letter: String): List<DisplayItem>? {
        return pagedData[letter]
    }

    /**
     * Choosing the current letter again does nothing. If the new letter has no group,
     * filteredItems keeps its old value, but selectedLetter still moves to the new letter.
     */
    fun selectLetter(letter: String) {
        if (letter == selectedLetter) {
            return
        }

        var items = getItemsForLetter(letter)

        if (selectedFilter != null) {
            items = filterByFilter(items)
        }

        if (items != null) {
            _filteredItems.setValue(items)
        }
        selectedLetter = letter
    }

    /**
     * Clearing letters is what lets the next loadData emission post fresh headers and items;
     * filteredItems is emptied so old shows vanish while loading.
     */
    fun setFilter(channel: Channel?) {
        if (channel == selectedFilter) {
            return
        }
        selectedFilter = channel
        _letters.value = null
        _filteredItems.value = arrayListOf()
        loadData()
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        _progress.setLoading()

        // With no filter, the registry's default channel is loaded.
        val channelId = selectedFilter?.id ?: ChannelRegistry.defaultChannel().id
        this.repository.loadChannelShows(ChannelShowsUseCase.Params(channelId))
            .map(SeriesGrouper)
            .doOnNext {
                pagedData = it.data
                if (_allItems.value == null) {
                    _allItems.postValue(ChannelRegistry.channels().toList())
                }
                // Headers and the current letter's items are posted only on the first emission
                // after letters was reset; later emissions only refresh pagedData.
                if (_letters.value == null) {
                    _letters.postValue(it.data.keys.map { key -> HeaderModel(key) }.toList())
                    val items = pagedData[selectedLetter]?.let { list ->
                        if (selectedFilter != null) {
                            filterByFilter(list)
                        } else
                            list
                    }
                    _filteredItems.postValue(items)
                }
            }
            .map(HasLettersMapper)
            .compose(observableResourceTransformer())
            .subscribe { _progress.postValue(it) }
    }


    /**
     * Reduces the grouped page to whether any letter group exists, keeping its page type and
     * tracking.
     */
    private object HasLettersMapper : Function<Page<LinkedHashMap<String, List<DisplayItem>>>, Page<Boolean>> {

        override fun apply(
            response: Page<LinkedHashMap<String, List<DisplayItem>>>
        ): Page<Boolean> {
            return Page(response.pageType, response.data.isNotEmpty(), response.tracking)
        }
    }

    /**
     * Walks the flat list in order: each AlphabetLetter opens a new empty group, and each
     * following SeriesModel is appended to it. For example, [A, s1, s2, B, s3] yields A to [s1,
     * s2] and B to [s3]. Series before the first letter go into a list that is never stored, other
     * item types are dropped, and a repeated letter replaces its earlier group.
     */
    private object SeriesGrouper : Function<Page<List<DisplayItem>>, Page<LinkedHashMap<String, List<DisplayItem>>>> {

        override fun apply(response: Page<List<DisplayItem>>): Page<LinkedHashMap<String, List<DisplayItem>>> {
            val groups = linkedMapOf<String, List<DisplayItem>>()

            // add items to their groups
            var currentList = mutableListOf<DisplayItem>()
            response.data.forEach { item ->
                when (item) {
                    is AlphabetLetter -> {
                        currentList = mutableListOf()
                        groups[item.letter] = currentList
                    }
                    is SeriesModel -> currentList.add(item)
                }
            }

            return Page(
                Page.PageType.SERIES, groups, response.tracking
            )
        }
    }
}
