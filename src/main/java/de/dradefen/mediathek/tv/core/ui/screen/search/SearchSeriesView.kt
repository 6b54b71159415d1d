/*
 * Shows series teasers in a vertical grid whose column count is fixed at construction, and
 * forwards each real selection position to the SelectionListener. attach sets the columns and the
 * minimum scroll interval. onBindAdapter adds the series teaser delegate with titles shown. The
 * decorations add outer margins and cell spacing based on the same column count. The idle resource
 * is taken from the host fragment.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import recycler.grid.decoration.ColumnProvider
import recycler.grid.decoration.GridMarginDecoration
import recycler.grid.decoration.GridSpacingDecoration
import app.idle.IdleToggleResource
import shared.core.android.view.getViewDimensionPixelOffset
import shared.media.tv.android.app.core.R
import app.inject.events.PageFragment

class SearchSeriesView(
    private val presenterHost: PageFragment,
    private val navigator: ContentClickHandler,
    private val listener: SelectionListener,
    private val numColumns: Int
) : TvListView(presenterHost) {

    interface SelectionListener {
        fun onSelected(position: Int)
    }

    /**
     * NO_POSITION is filtered out, so the listener only sees real positions, while the superclass
     * still gets every change.
     */
    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)

        if (position != RecyclerView.NO_POSITION) listener.onSelected(position)
    }

    /**
     * The grid passed in must be a TvVerticalRecyclerView, or the cast throws a
     * ClassCastException.
     */
    override fun attach(view: BaseGridView) {
        super.attach(view)

        val recyclerView = view as TvVerticalRecyclerView
        recyclerView.setNumColumns(numColumns)
        recyclerView.setScrollMinIntervalMs(0L)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)
        adapter.addDelegate(SeriesTeaserAdapter.create(navigator, showTitle = true))
    }

    /**
     * Both decorations read the column count from one provider, so they agree with setNumColumns
     * in attach. The top margin uses the large padding, the bottom margin the vertical safe area,
     * and the gap between cells the medium padding.
     */
    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        val columnCount = object : ColumnProvider() {
            override fun getColumnCount(): Int {
                return numColumns
            }
        }

        return listOf(
            GridMarginDecoration(
                topMargin = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                bottomMargin = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                columnProvider = columnCount
            ),
            GridSpacingDecoration(
                spacing = view.getViewDimensionPixelOffset(R.dimen.material_medium_padding),
                columnProvider = columnCount
            )
        )
    }

    override fun createFocusListener(): IdleToggleResource {
        return presenterHost.getIdleResource()
    }
}
