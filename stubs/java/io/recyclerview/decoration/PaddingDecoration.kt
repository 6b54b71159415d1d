/*
 * Stand-in for io.recyclerview.decoration.PaddingDecoration (a small RecyclerView decoration library
 * that no registry serves). Written from the app's caller: the constructor with its parameter names.
 */
package io.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Pads one row of a vertical list: [top] above and [bottom] below the row at [adapterPosition]. */
class PaddingDecoration(
    private val top: Int,
    private val bottom: Int,
    private val adapterPosition: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == adapterPosition) {
            outRect.top = top
            outRect.bottom = bottom
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
