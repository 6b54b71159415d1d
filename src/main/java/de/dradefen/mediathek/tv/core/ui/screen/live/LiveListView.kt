/*
 * Sets up the live screen's list as a three-column vertical grid that holds channel and live media
 * delegates. attach sets the column count, and onBindAdapter registers both delegates with the
 * shared navigation handler. createItemDecorations adds spacing between cells plus top and bottom
 * safe-area margins.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.LiveMediaAdapter
import de.dradefen.tv.app.shared.core.R
import app.inject.events.PageFragment
import app.ui2.getViewDimensionPixelOffset
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridBoundsMarginDecoration
import io.cabriole.decorator.GridMarginDecoration

class LiveListView(private val fragment: PageFragment,
                   private val navigationHandler: ContentClickHandler)
    : TvListView(fragment) {

    override fun attach(recyclerView: BaseGridView) {
        super.attach(recyclerView)
        (recyclerView as TvVerticalRecyclerView).setNumColumns(3)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)
        // The channel delegate also receives the fragment's event tracker, while the media
        // delegate gets only the navigation handler.
        adapter.addDelegate(ChannelLiveAdapter.createFillParent(navigationHandler, tracker = fragment.eventTracker))
        adapter.addDelegate(LiveMediaAdapter.create(navigationHandler))
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        // Both decorations share one provider instance, so they work from the same column count.
        val columnCount = ColumnCountProvider()
        return listOf(
            GridMarginDecoration(
                view.getViewDimensionPixelOffset(R.dimen.material_small_padding),
                columnCount
            ),
            GridBoundsMarginDecoration(
                0,
                view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                0,
                view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                columnCount
            )
        )
    }

    /**
     * Returns 3 from a(). This must stay equal to the count passed to setNumColumns in attach, or
     * the margins are computed for a different number of columns than the grid shows.
     */
    internal class ColumnCountProvider : ColumnProvider {
        override fun a() = 3
    }
}
