/*
 * Stand-in for io.cabriole.decorator.LinearMarginDecoration of the Decorator library (no registry
 * serves it). Written from the app's callers: constructor and factory with the parameter names they
 * use.
 */
package io.cabriole.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given margins around every row of a linear list, so that rows stand apart from each other
 * and from the list's edges. [orientation] is the list's orientation (RecyclerView.HORIZONTAL or
 * VERTICAL); the margins are the same for both.
 */
class LinearMarginDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    @Suppress("UNUSED_PARAMETER") orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    companion object {
        /** [space] above and below every row of a vertical list. */
        fun b(space: Int) = LinearMarginDecoration(0, space, 0, space)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.set(left, top, right, bottom)
    }
}
