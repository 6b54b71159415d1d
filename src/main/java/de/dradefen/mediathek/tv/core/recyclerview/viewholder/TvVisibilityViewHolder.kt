/*
 * Grid section holder that shows or hides a target view: isVisibleFor decides visibility when
 * bound, activated or focused, and isHiddenWhenInactive decides whether deactivation or g hides
 * it. With both defaults true, deactivating sets the target GONE and activating sets it VISIBLE
 * again.
 */
package de.dradefen.mediathek.tv.core.recyclerview.viewholder

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.mediathek.tv.core.recyclerview.ScrollStateManager

/**
 * Sets the visibility of its target view based on [isVisibleFor]
 */
abstract class TvVisibilityViewHolder<T : DisplayItem>(
    view: View, scrollStateManager: ScrollStateManager,
    recycledViewPool: RecyclerView.RecycledViewPool
) :
    TvGridItemViewHolder<T>(view, scrollStateManager, recycledViewPool) {

    override fun bindSection(item: T) {
        super.bindSection(item)
        getTargetView().visibility = if (isVisibleFor(item)) View.VISIBLE else View.GONE
    }

    abstract fun getTargetView(): View

    /**
     * Determines whether this holder should be visible for the given item.
     */
    open fun isVisibleFor(item: T) = true

    /**
     * Determines whether this holder gets hidden after losing focus.
     */
    open fun isHiddenWhenInactive() = true

    override fun onActivated() {
        super.onActivated()
        // Skipped when no item is bound, leaving visibility unchanged.
        item?.let {
            getTargetView().visibility =
                if (isVisibleFor(it)) View.VISIBLE else View.GONE
        }
    }

    override fun onDeactivated() {
        super.onDeactivated()
        if (isHiddenWhenInactive()) {
            getTargetView().visibility = View.GONE
        }
    }

    override fun markFocused() {
        super.markFocused()
        item?.let {
            getTargetView().visibility = if (isVisibleFor(it)) View.VISIBLE else View.GONE
        }
    }

    override fun g() {
        super.g()
        //Hide if not holding focus
        if (!hasFocusWithin() && isHiddenWhenInactive()) {
            getTargetView().visibility = View.GONE
        }
    }

    fun setHeight(@Px height: Int) {
        val params = getRecyclerView().layoutParams
        params.height = height
        // Reassigning the params makes the view apply the new height.
        getRecyclerView().layoutParams = params
    }

    fun setHeightRes(@DimenRes heightRes: Int) {
        // Resolves the dimension resource with getViewDimensionPixelOffset, then applies it
        // through setHeight.
        setHeight(getRecyclerView().getViewDimensionPixelOffset(heightRes))
    }
}
