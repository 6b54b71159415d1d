/*
 * Builds the series detail list on a TV list view, with delegates for season lists, the series
 * detail block and related content. Season and related adapters share one ContentClickHandler and
 * the viewPool, and report selections to this view, which passes them on to the caller's
 * ItemClickListener. The list also gets spacing decorations and a longer add animation.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import app.mediathek.tv.client.android.ui.R
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.RelatedContentAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeasonListAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesDetailAdapter
import io.cabriole.decorator.DecorationLookup
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

class SeriesListView(
    private val fragment: PageFragment,
    private val videoStatusViewModel: VideoStatusViewModel,
    private val listener: ItemClickListener
) : TvListView(fragment),
    RelatedContentAdapter.RelatedItemSelectedListener {

    private val contentClickHandler = ContentClickHandler(fragment)

    fun interface ItemClickListener {
        fun onItemClicked(item: DisplayItem, position: Int)
    }

    /**
     * A selection is passed on unchanged, with its position.
     */
    override fun onItemSelected(item: DisplayItem, position: Int) {
        listener.onItemClicked(item, position)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)
        // The season and related adapters get the same click handler, view pool and event tracker,
        // and this view as listener.
        adapter.addDelegate(SeasonListAdapter(
            contentClickHandler,
            videoStatusViewModel,
            this,
            viewPool,
            trackingEvents = fragment.eventTracker
        ))
        adapter.addDelegate(SeriesDetailAdapter())
        adapter.addDelegate(RelatedContentAdapter(
            contentClickHandler,
            videoStatusViewModel,
            this,
            viewPool,
            fragment.eventTracker
        ))
    }

    override fun createItemAnimator(): RecyclerView.ItemAnimator? {
        val animator = super.createItemAnimator()
        // Only the add animation is lengthened, to 350 ms; when the base returns no animator,
        // nothing is set.
        animator?.addDuration = 350
        return animator
    }

    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        // The bounds decoration uses twice the safe-area vertical margin and gets
        // LastItemPredicate as prune; the second decoration uses the medium padding.
        return listOf(
            LinearBoundsMarginDecoration.b(
                space = recyclerView.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin) * 2,
                prune = LastItemPredicate()
            ),
            LinearMarginDecoration.b(
                space = recyclerView.getViewDimensionPixelOffset(R.dimen.material_medium_padding)
            )
        )
    }

    class LastItemPredicate : DecorationLookup {
        /**
         * True only for the final position, e.g. position 4 of 5 items.
         */
        override fun a(layoutPosition: Int, itemCount: Int): Boolean {
            return layoutPosition == itemCount - 1
        }
    }
}
