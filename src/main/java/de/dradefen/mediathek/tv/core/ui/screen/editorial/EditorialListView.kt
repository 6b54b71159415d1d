/*
 * Reuses the highlights list for editorial pages and changes only the item decorations of its
 * vertical grid.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.getViewDimensionPixelOffset
import app.resource.ids.DimenRes2
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsListView
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

class EditorialListView (
    fragment: PageFragment,
    viewModel: VideoStatusViewModel,
    theme: Int,
    tracker: EventDispatcher) : HighlightsListView(fragment, viewModel, theme, false, tracker) {
    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        // Outer bounds: the top is three safe-area margins plus one large padding, and the bottom
        // is one safe-area margin. For example, 24px and 16px give a top of 88 and a bottom of 24.
        val offset1 = view.getViewDimensionPixelOffset(DimenRes2.safe_area_vertical_margin) * 3 + view.getViewDimensionPixelOffset(DimenRes2.material_large_padding)
        val offset2 = view.getViewDimensionPixelOffset(DimenRes2.safe_area_vertical_margin)

        val spacing = LinearBoundsMarginDecoration(top = offset1, bottom = offset2, orientation = 1)
        // Every item also gets the large padding above and below it, so neighbouring items end up
        // separated by twice that padding.
        val edge = LinearMarginDecoration(top = view.getViewDimensionPixelOffset(DimenRes2.material_large_padding), bottom = view.getViewDimensionPixelOffset(DimenRes2.material_large_padding), orientation = 1)

        return mutableListOf(spacing, edge)
    }
}
