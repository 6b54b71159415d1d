/*
 * Stand-in for io.cabriole.decorator.GridMarginDecoration of the Decorator library (no registry
 * serves it). Written from the app's callers: the constructor they call.
 */
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a vertical grid [margin] apart, between columns and between rows, with no
 * margin at the grid's outer edges. The column count comes from [columnProvider]; each cell takes
 * one column.
 */
class GridMarginDecoration(
    private val margin: Int,
    private val columnProvider: ColumnProvider
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val columns = columnProvider.a().coerceAtLeast(1)
        val column = position % columns
        // Each cell gives up the same width, so all columns stay equally wide.
        outRect.left = column * margin / columns
        outRect.right = margin - (column + 1) * margin / columns
        outRect.top = if (position < columns) 0 else margin
        outRect.bottom = 0
    }
}
