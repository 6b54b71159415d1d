/*
 * Drives a horizontal tab list. It hides the list while it has no items, and it reports each tab
 * selection with a flag that says whether the same position was chosen again. It also gives the
 * row adapter a delegate that reads the current selected position. selectPosition moves the grid's
 * selection only for positions in range.
 */
package de.dradefen.mediathek.tv.core.ui.base

import androidx.core.view.isVisible
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import tvbase.SelectedPositionItem
import tvbase.TvFragment
import items.ListTabItem
import items.MediaItem
import rows.RowAdapter

class ListTabLayoutController(
    fragment: TvFragment,
    recyclerView: TvHorizontalRecyclerView,
    private val listSelectionListener: ListSelectionListener
) : TvListView(fragment) {

    init {
        setRecyclerView(recyclerView)
    }

    private var selectedPosition = -1

    override fun onItemSelected(position: Int) {
        super.onItemSelected(position)

        // A position of -1 means nothing is selected, so it is not reported and the stored
        // position stays as it was.
        if (position == -1)
            return

        val item = dataAdapter[position] as ListTabItem<*>
        val reselected = selectedPosition == position
        selectedPosition = position

        listSelectionListener.onTabSelected(item, reselected)
    }

    override fun <T : MediaItem> updateItems(items: List<T>, setItemPosition: Boolean, showTitle: Boolean) {
        super.updateItems(items, setItemPosition, showTitle)

        val view = getContentView()
        view?.isVisible = items.isNotEmpty()
    }

    fun isListVisible(): Boolean = getContentView()?.isVisible ?: false

    fun selectPosition(position: Int) {
        if (getContentView() == null)
            return

        if (position in 0 until dataAdapter.itemCount)
            getContentView()?.selectedPosition = position
    }

    override fun setupAdapter(adapter: RowAdapter) {
        super.setupAdapter(adapter)

        // The lambda reads selectedPosition on each call, so the delegate sees the latest value
        // rather than the one at setup.
        adapter.addDelegate(SelectedPositionItem { selectedPosition })
    }

    interface ListSelectionListener {
        fun onTabSelected(selectedTabItem: ListTabItem<*>, reselected: Boolean)
    }

}
