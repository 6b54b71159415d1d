/*
 * Stand-in for the unbounded view pool of the Lista list-adapter library (no registry serves it).
 * Written from the app's callers: only the constructor is called.
 */
package io.cabriole.lista

import androidx.recyclerview.widget.RecyclerView

/**
 * A view pool that keeps every recycled view, whatever its type, so lists that share it can reuse
 * all of them.
 */
class ListaUnboundedViewPool : RecyclerView.RecycledViewPool() {

    private val knownTypes = HashSet<Int>()

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        if (knownTypes.add(scrap.itemViewType)) {
            setMaxRecycledViews(scrap.itemViewType, Int.MAX_VALUE)
        }
        super.putRecycledView(scrap)
    }
}
