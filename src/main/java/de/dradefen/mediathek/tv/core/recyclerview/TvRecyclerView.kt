/*
 * Lets TvListView block, focus, query the current holder and route keys on either grid direction.
 * Extending ViewParent gives cast references the getParent call used for transitions.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.view.KeyEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView

interface TvRecyclerView : ViewParent {

    fun setBlocked(blocked: Boolean)

    fun setFocusing(focusing: Boolean)

    fun getCurrentViewHolder(): RecyclerView.ViewHolder?

    fun handleKeyEvent(
        event: KeyEvent,
        preventHorizontalMovement: Boolean,
        preventVerticalMovement: Boolean,
        swapVerticalMovementDirection: Boolean,
        preventSectionChange: Boolean
    ): Boolean
}
