/*
 * Sets up the compilation screen's vertical grid: three columns, alignment and insets tied to the
 * toolbar height, spacing, and the teaser delegates it can show. Selection changes keep the header
 * expanded while the first row is selected and ask the paging listener for more items near the
 * end. Every delegate shares one ContentClickHandler for clicks. The fragment toggles the bottom
 * progress bar through showMoreProgress.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.media.tv.android.core.callback.PagingListener
import app.media.tv.android.core.ui.R
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import teaser.adapter.VideoTeaserAdapter
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveTeaserAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import io.cabriole.decorator.ColumnProvider as SpanCountProvider
import io.cabriole.decorator.GridBoundsMarginDecoration as EdgeSpacingDecoration
import io.cabriole.decorator.GridMarginDecoration as ItemSpacingDecoration
import kotlinx.android.synthetic.main.compilation_fragment.*

class CompilationListView(
    private val host: PageFragment,
    private val header: CompilationHeader,
    private val focusState: VideoStatusViewModel,
    private val pagingListener: PagingListener
) : TvListView(host) {
    private val navigator = ContentClickHandler(host)
    // Distance from the end of the list, in items, at which the next page is requested.
    private val prefetchThreshold = 9

    private val spanProvider = GridSpanProvider()

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)

        // With three columns, positions 0 to 2 form the first row, so the header is expanded only
        // there.
        val hideToolbar = position <= 2
        header.setExpanded(hideToolbar)

        // load the next page when the selection comes close to the end of the list
        if (adapter.itemCount - position <= prefetchThreshold) {
            // With 30 items, selecting position 21 gives 9 and requests more; each later selection
            // within the threshold requests again.
            pagingListener.onLoadMore(position, adapter.itemCount)
        }
    }

    override fun attach(view: BaseGridView) {
        super.attach(view)

        // The grid must be a TvVerticalRecyclerView, or this cast throws.
        val recyclerView = view as TvVerticalRecyclerView
        recyclerView.setNumColumns(3)
        recyclerView.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        // Uses the toolbar height at 0 percent, the same value createItemDecorations uses for the
        // top and bottom insets.
        recyclerView.itemAlignmentOffset =
            view.getViewDimensionPixelOffset(R.dimen.show_detail_toolbar_height)
        recyclerView.itemAlignmentOffsetPercent = 0f

        recyclerView.setWindowAlignmentPreferKeyLineOverLowEdge(true)
    }

    fun showMoreProgress(show: Boolean) {
        val moreProgressBar = host.compilationMoreProgressBar
        moreProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
    override fun onBindAdapter(delegateAdapter: DelegateDiffAdapter) {
        super.onBindAdapter(delegateAdapter)

        delegateAdapter.addDelegate(
            VideoTeaserAdapter.createWithHeight(
                navigator,
                focusState,
                tracker = host.eventTracker
            )
        )
        delegateAdapter.addDelegate(
            SeriesTeaserAdapter.create(
                navigator,
                subtitleEnabled = false
            )
        )
        // This variant uses MATCH_PARENT width and WRAP_CONTENT height, so compilation tiles take
        // their width from the grid cell.
        delegateAdapter.addDelegate(
            CompilationAdapter.create(
                clickListener = navigator,
                tracker = host.eventTracker
            )
        )
        delegateAdapter.addDelegate(
            ChannelLiveAdapter.createFillParent(
                navigator,
                tracker = host.eventTracker
            )
        )
        delegateAdapter.addDelegate(
            LiveTeaserAdapter.createFullWidth(
                navigator,
                tracker = host.eventTracker
            )
        )
    }

    override fun createItemAnimator(): RecyclerView.ItemAnimator? {
        // Changes only the add duration, and only when the base class returns an animator.
        return super.createItemAnimator()?.also {
            it.addDuration = 350
        }
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        val inset = view.getViewDimensionPixelOffset(R.dimen.show_detail_toolbar_height)
        // The bounds decoration insets the first and last rows by the toolbar height; the margin
        // decoration spaces items by medium padding.
        return listOf(
            EdgeSpacingDecoration(
                left = 0,
                top = inset,
                right = 0,
                bottom = inset,
                columnProvider = spanProvider
            ),
            ItemSpacingDecoration(
                margin = view.getViewDimensionPixelOffset(R.dimen.material_medium_padding),
                columnProvider = spanProvider
            )
        )
    }

    class GridSpanProvider : SpanCountProvider {
        /**
         * Returns a fixed 3, the same number attach passes to setNumColumns; both decorations are
         * given this provider.
         */
        override fun a(): Int {
            return 3
        }
    }
}
