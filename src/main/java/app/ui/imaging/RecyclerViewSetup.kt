/*
 * Applies shared RecyclerView defaults: fixed size, no change animation, optional horizontal
 * margin decorations, and nested scrolling turned off.
 */
package app.ui.imaging

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.DimenRes2
import app.ui2.getViewDimensionPixelOffset
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

object RecyclerViewSetup {
    fun applyDefaults(recyclerView: RecyclerView, safeArea: Boolean, largeSpacing: Boolean) {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator?.apply {
            // Zero change duration swaps updated items without the change animation; skipped when
            // itemAnimator is null.
            changeDuration = 0
        }
        // Both flags may be true, adding both decorations; each call adds new decorations, so
        // repeated calls on one view stack margins.
        if (safeArea) {
            recyclerView.addItemDecoration(LinearBoundsMarginDecoration(
                    recyclerView.getViewDimensionPixelOffset(DimenRes2.safe_area_horizontal_margin), 0,
                    recyclerView.getViewDimensionPixelOffset(DimenRes2.safe_area_horizontal_margin), 0, 0))
        }
        if (largeSpacing) {
            recyclerView.addItemDecoration(LinearMarginDecoration(
                    recyclerView.getViewDimensionPixelOffset(DimenRes2.material_medium_padding), 0,
                    recyclerView.getViewDimensionPixelOffset(DimenRes2.material_medium_padding), 0, 0)
            )
        }
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
    }
}
