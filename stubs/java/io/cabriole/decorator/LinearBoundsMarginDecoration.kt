/*
 * Stand-in for io.cabriole.decorator.LinearBoundsMarginDecoration of the Decorator library (no
 * registry serves it). Written from the app's callers: constructor and factory with the parameter
 * names they use.
 */
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margins at the bounds of a linear list: before its first row and after its last row along
 * [orientation], and on both sides across it for every row. In a vertical list the first row gets
 * [top], the last row [bottom], every row [left] and [right]; in a horizontal list the first row gets
 * [left], the last row [right], every row [top] and [bottom]. With [prune], only the rows it accepts
 * are decorated.
 */
class LinearBoundsMarginDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val prune: DecorationLookup? = null
) : RecyclerView.ItemDecoration() {

    companion object {
        /** [space] before the first and after the last row of a vertical list. */
        fun b(space: Int, prune: DecorationLookup? = null) =
            LinearBoundsMarginDecoration(0, space, 0, space, RecyclerView.VERTICAL, prune)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = state.itemCount
        if (prune != null && !prune.a(position, itemCount)) return
        val first = position == 0
        val last = position == itemCount - 1
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(if (first) left else 0, top, if (last) right else 0, bottom)
        } else {
            outRect.set(left, if (first) top else 0, right, if (last) bottom else 0)
        }
    }
}
