/*
 * Shows the alphabet screen's letter strip as a horizontal TV list whose only delegate is the
 * letter adapter, which reports picks to the listener. The adapter's selection is reset whenever
 * the items are replaced. It can also be set to the first letter after the next layout, or moved
 * to a given letter by key. Any focused letter expands the app bar.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import androidx.core.view.OneShotPreDrawListener
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import app.inject.events.PageFragment
import app.resource.ids.ViewIds
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import io.cabriole.decorator.LinearMarginDecoration

class AlphabetLetterView(
    private val activity: PageFragment,
    private val listener: LetterSelectListener
): TvListView(activity) {

    interface LetterSelectListener {
        fun onLetterSelected(letter: String)
    }

    private val letterAdapter = AlphabetLetterAdapter(
        adapter = adapter,
        listener = listener,
    )

    override fun onSelectionChanged(selectedPosition: Int) {
        super.onSelectionChanged(selectedPosition)

        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Show the app bar
            activity.requireView().findViewById<AppBarLayout>(ViewIds.alphabetAppBar).setExpanded(true)
        }
    }

    fun setupRecyclerView(recyclerView: TvHorizontalRecyclerView) {
        super.attach(recyclerView)
        recyclerView.setScrollMinIntervalMs(0)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        adapter.addDelegate(letterAdapter)
    }

    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf(
            LinearMarginDecoration(0, 0, 0, 0, 0)
        )
    }

    override fun <T : DisplayItem> setItems(
        items: List<T>,
        isUpdate: Boolean,
        updateOnEveryItemChange: Boolean
    ) {
        // Cleared first so that an index selected in the old list does not carry over to a
        // different letter in the new list.
        letterAdapter.clearSelection()
        super.setItems(items, isUpdate, updateOnEveryItemChange)
    }

    fun scrollToStartOnLayout() {
        val gridView = findGridView()
        // With no grid view, nothing is scheduled. Otherwise the first letter is selected just
        // before the next draw, once the new items are laid out.
        if (gridView != null) {
            OneShotPreDrawListener.add(gridView) {
                letterAdapter.selectPosition(0)
            }
        }
    }

    fun selectLetter(letter: String) {
        // Linear scan by key: the first match wins, and a missing letter changes nothing. With
        // zero items, count is -1 and the range 0..-1 is empty.
        val count = adapter.itemCount - 1
        for (index in 0..count) {
            if (adapter.getItemAt(index).getKey() == letter) {
                letterAdapter.selectPosition(index)
                // Called directly so that picking a letter in code also expands the app bar.
                onSelectionChanged(index)
                return
            }
        }
    }

}
