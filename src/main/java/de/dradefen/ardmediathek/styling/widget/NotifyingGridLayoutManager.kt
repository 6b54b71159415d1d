/*
 * Grid layout manager with one span that, after each completed layout pass, calls the stored
 * completion listener if one is set.
 */
package de.dradefen.ardmediathek.styling.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import layout.LayoutCompletedListener

class NotifyingGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {

    private var listener: LayoutCompletedListener? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        listener?.onCompleted()
    }
}
