/*
 * Stand-in for io.recyclerview.decoration.OffsetDecoration (a small RecyclerView decoration library
 * that no registry serves). Written from the app's caller: the constructor with its parameter names.
 */
package io.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Offsets a vertical list's content: [top] above its first row and [bottom] below its last row. */
class OffsetDecoration(
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = if (position == 0) top else 0
        outRect.bottom = if (position == state.itemCount - 1) bottom else 0
    }
}
