/*
 * Loads legal text items per LegalTextType and exposes them through one status LiveData. Each
 * successful result is kept in memory, so a repeated request for the same type posts the stored
 * list at once, with no loading state and no new load.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings

import android.annotation.SuppressLint
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import app.common.DisplayItem
import app.usecase.session.LegalTextUseCase
import de.dradefen.ardmediathek.core.base.RxViewModel

class SettingsViewModel(private val repository: LegalTextUseCase) : RxViewModel() {
    private val cache: LinkedHashMap<LegalTextUseCase.LegalTextType, List<DisplayItem>> = LinkedHashMap()
    private val itemsLiveData = MutableStatusLiveData<List<DisplayItem>>()
    val items: BaseStatusLiveData<List<DisplayItem>>
        get() = itemsLiveData

    @SuppressLint("CheckResult")
    fun loadItems(type: LegalTextUseCase.LegalTextType) {
        val cachedItems = cache[type]

        if (cachedItems != null) {
            itemsLiveData.postResult(Resource.success(cachedItems))
        } else {
            itemsLiveData.setLoading()
            // doOnSuccess stores the raw list before the transformer wraps it, so only successful
            // loads are cached and a failed type is fetched again on the next call.
            repository.load(type)
                    .doOnSuccess { cache[type] = it }
                    .compose(singleResourceTransformer())
                    .subscribe {
                        itemsLiveData.postResult(it)
                    }
        }

    }
}
