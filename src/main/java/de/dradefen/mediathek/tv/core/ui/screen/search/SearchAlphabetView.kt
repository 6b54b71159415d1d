/*
 * Manages the horizontal letter row on the search screen. It registers a letter adapter on the
 * shared list adapter and passes every selected letter straight to the SearchQueryListener as the
 * query. Visibility is read and changed by looking up seriesAlphabetRecyclerView in the fragment's
 * view on every call. Because of that lookup, these calls only work while the fragment has a view.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.tv.core.R
import app.inject.events.PageFragment
import app.idle.IdleToggleResource
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetLetterAdapter2
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetLetterView
import io.cabriole.decorator.LinearMarginDecoration

class SearchAlphabetView(private val screen: PageFragment, private val queryListener: SearchQueryListener) : TvListView(screen), AlphabetLetterView.LetterSelectListener {
    override fun attach(view: BaseGridView) {
        super.attach(view)

        (view as TvHorizontalRecyclerView).setScrollMinIntervalMs(0)
    }

    fun hideAlphabet() {
        // requireView throws IllegalStateException if the fragment has no view at this moment.
        screen.requireView().findViewById<View>(R.id.seriesAlphabetRecyclerView).visibility = View.GONE
    }

    fun isAlphabetVisible(): Boolean {
        return screen.requireView().findViewById<View>(R.id.seriesAlphabetRecyclerView).visibility == View.VISIBLE
    }

    fun showAlphabet() {
        screen.requireView().findViewById<View>(R.id.seriesAlphabetRecyclerView).visibility = View.VISIBLE
    }

    override fun onLetterSelected(letter: String) {
        queryListener.onQuery(letter)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        // The letter adapter receives this view as its LetterSelectListener, which is how taps
        // reach onLetterSelected.
        adapter.addDelegate(AlphabetLetterAdapter2(this))
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf(
            LinearMarginDecoration(
                left = view.getViewDimensionPixelOffset(R.dimen.material_xxsmall_padding),
                right = view.getViewDimensionPixelOffset(R.dimen.material_xxsmall_padding),
                orientation = 0
            )
        )
    }

    override fun createFocusListener(): IdleToggleResource? {
        // Hands the fragment's idling resource to the base list, so focus activity in this row is
        // reported to the same resource as the rest of the page.
        return screen.fragmentIdlingResource
    }

    interface SearchQueryListener {
        fun onQuery(query: String)
    }
}
