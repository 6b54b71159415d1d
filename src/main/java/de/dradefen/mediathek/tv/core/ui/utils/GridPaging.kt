/*
 * Adds a selection listener to a Leanback grid that calls a callback when the selected item comes
 * near the end of the loaded items. The callback fires on every qualifying selection change, so
 * the caller has to ignore repeated requests while a load is in progress.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

fun BaseGridView.addLoadMoreListener(onLoadMore: () -> Unit) {
    val listener = object : OnChildViewHolderSelectedListener() {

        override fun onChildViewHolderSelected(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int,
        ) {
            super.onChildViewHolderSelected(parent, child, position, subposition)
            // -1 means no item is selected, for example while the adapter is empty.
            if (position == -1) {
                return
            }

            val layoutManager = parent.layoutManager
            if (layoutManager == null) {
                return
            }

            // The threshold is computed from the layout manager's item count, not the adapter's.
            val itemsCount = layoutManager.itemCount
            val numberColumns = 23
            val currentRow = itemsCount / numberColumns
            val rowsToPosition = currentRow * numberColumns
            // With 50 items: currentRow = 2, rowsToPosition = 46, lastRowSize = 4, and the
            // threshold is 46 - 4 - 3 = 39, so selecting position 40 or later requests more items.
            val lastRowSize = itemsCount % numberColumns

            // next row
            if (position > rowsToPosition - lastRowSize - 3) {
                onLoadMore()
            }
        }
    }
    addOnChildViewHolderSelectedListener(listener)
}
