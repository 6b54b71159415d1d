/*
 * Stand-in for io.cabriole.decorator.GridBoundsMarginDecoration of the Decorator library (no
 * registry serves it). Written from the app's callers: the constructor they call.
 */
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margins at the bounds of a vertical grid: [top] above the first row, [bottom] below the last
 * row, [left] before the first column and [right] after the last column. The column count comes
 * from [columnProvider]; each cell takes one column.
 */
class GridBoundsMarginDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val columnProvider: ColumnProvider
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = columnProvider.a().coerceAtLeast(1)
        val column = position % columns
        val row = position / columns
        val lastRow = (state.itemCount - 1) / columns
        outRect.set(
            if (column == 0) left else 0,
            if (row == 0) top else 0,
            if (column == columns - 1) right else 0,
            if (row == lastRow) bottom else 0
        )
    }
}
