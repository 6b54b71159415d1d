/*
 * Loads a compilation's items page by page and exposes them as one growing list. refresh fetches
 * page 0, publishes the compilation details and replaces the accumulated items. loadNextPage then
 * fetches the following page numbers, appends their items and posts the combined list. Both
 * methods report through the status live data, and loadNextPage also uses its loading state to
 * avoid overlapping requests.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.content.model.CompilationDetailModel
import app.model.Page
import app.common.DisplayItem
import app.video.repository.CompilationRepository
import de.dradefen.ardmediathek.core.base.RxViewModel

class CompilationViewModel(
    private val repository: CompilationRepository
) : RxViewModel() {
    private val compilationLiveData = MutableLiveData<CompilationDetailModel>()
    val compilation: LiveData<CompilationDetailModel>
        get() = compilationLiveData

    private val pagingLiveData = MutableStatusLiveData<Page<List<DisplayItem>>>()
    val paging: BaseStatusLiveData<Page<List<DisplayItem>>>
        get() = pagingLiveData


    /**
     * Number of the last page that loadNextPage loaded successfully; refresh does not reset it.
     */
    private var page = 0
    /**
     * Set once a page comes back with no items, after which loadNextPage does nothing.
     */
    private var endReached = false
    /**
     * Items accumulated across pages. Each load builds a fresh list and swaps it in rather than
     * mutating this one.
     */
    private var items: List<DisplayItem> = ArrayList()

    @SuppressLint("CheckResult")
    fun loadNextPage(compilationId: String) {
        // A call made while a load is running, or after the end was reached, is dropped silently.
        if (!pagingLiveData.isLoadingState() && !endReached) {
            pagingLiveData.setLoading()
            // Requests page+1, so with page 0 the first call asks for page 1. Page advances only
            // on success, so a failed page is retried with the same number.
            repository.getCompilation(CompilationRepository.Params(compilationId, page+1))
                .map { compilation ->
                    val allItems = ArrayList<DisplayItem>()
                    endReached = compilation.data.items.isEmpty()
                    // Example: 20 stored items plus 10 new ones posts a 30-item page. An empty
                    // page posts the old 20 again and sets endReached.
                    allItems.addAll(items)
                    allItems.addAll(compilation.data.items)
                    items = allItems
                    Page<List<DisplayItem>>(
                        compilation.pageType,
                        allItems,
                        compilation.tracking
                    )
                }
                .compose(singleResourceTransformer())
                .subscribe { result ->
                    if (result.isSuccess) {
                        page++
                    }
                    pagingLiveData.postValue(result)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun refresh(compilationId: String) {
        // Proceeds only while isNotError() holds for the paging state.
        if (!pagingLiveData.isNotError()) {
            return
        }

        pagingLiveData.setLoading()
        // Page 0 also carries the compilation details, which are posted to compilation on success.
        repository.getCompilation(CompilationRepository.Params(compilationId, 0))
            .doOnSuccess { compilationLiveData.postValue(it.data) }
            .map { compilation ->
                val allItems = ArrayList<DisplayItem>()
                allItems.addAll(compilation.data.items)
                // Stores a separate copy of page 0's items as the new base that loadNextPage
                // appends to.
                items = ArrayList<DisplayItem>(allItems)
                Page<List<DisplayItem>>(
                    compilation.pageType,
                    allItems,
                    compilation.tracking
                )
            }
            .compose(singleResourceTransformer())
            .subscribe(pagingLiveData::postValue)
    }
}
