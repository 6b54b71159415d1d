/*
 * Channel-page version of HighlightsListView. It passes false as the fourth constructor flag and
 * supplies two vertical spacing decorations instead. One decoration adds the safe-area vertical
 * margin at the top and bottom edges of the list. The other adds large padding above and below
 * each item.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels.detail

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import io.cabriole.decorator.LinearBoundsMarginDecoration as EdgeSpacingDecoration
import io.cabriole.decorator.LinearMarginDecoration as ItemSpacingDecoration
import app.inject.events.PageFragment
import app.resource.ids.DimenRes2
import app.ui2.getViewDimensionPixelOffset
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsListView

class ChannelHighlightsListView(
    fragment: PageFragment,
    videoStatusViewModel: VideoStatusViewModel,
    theme: Int,
    eventDispatcher: EventDispatcher
) : HighlightsListView(fragment, videoStatusViewModel, theme, false, eventDispatcher) {

    /**
     * Builds both decorations on every call, reading the pixel offsets from the grid view's own
     * resources. Orientation 1 equals RecyclerView.VERTICAL.
     */
    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf(
            EdgeSpacingDecoration(
                top = recyclerView.getViewDimensionPixelOffset(DimenRes2.safe_area_vertical_margin),
                bottom = recyclerView.getViewDimensionPixelOffset(DimenRes2.safe_area_vertical_margin),
                orientation = 1
            ),
            ItemSpacingDecoration(
                top = recyclerView.getViewDimensionPixelOffset(DimenRes2.material_large_padding),
                bottom = recyclerView.getViewDimensionPixelOffset(DimenRes2.material_large_padding),
                orientation = 1
            )
        )
    }
}
