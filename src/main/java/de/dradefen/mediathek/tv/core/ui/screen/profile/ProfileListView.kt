/*
 * Sets up the vertical list of profile content rows. It registers the row adapters that render
 * each kind of item, adds spacing between rows and links the selected row to the app bar. All row
 * adapters share one ContentClickHandler for clicks and the view pool from TvListView. The
 * teaser-based adapters also get the video status model and the fragment's event tracker. Moving
 * the selection off the first row collapses the app bar, and returning to that row expands it
 * again.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationRowPresenter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.TeaserListAdapter as HighlightsAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesSectionAdapter
import kotlinx.android.synthetic.main.profile_fragment.*
import media.app.tv.client.android.core.R
import app.inject.events.PageFragment
import teaser.adapter.TeaserListAdapter
import teaser.adapter.TeaserSectionAdapter
import app.video.state.VideoStatusViewModel
import app.ui2.getViewDimensionPixelOffset
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

class ProfileListView(
    private val fragment: PageFragment,
    private val itemFactory: VideoStatusViewModel
) : TvListView(fragment) {

    /**
     * One handler, created for this fragment, serves every adapter.
     */
    private val navigator = ContentClickHandler(fragment)

    private val profileAppBar: AppBarLayout
        get() = fragment.profileAppBar

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)
        if(!isEmpty())
            // position<1 is true only for row 0. Selecting row 0 expands the bar and selecting row
            // 2 collapses it, both with animation.
            profileAppBar.setExpanded(position<1, true)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        // Teaser
        adapter.addDelegate(
            TeaserListAdapter(
                navigator,
                itemFactory,
                viewPool
            )
        )
        adapter.addDelegate(
            SeriesSectionAdapter(
                navigator,
                viewPool
            )
        )
        adapter.addDelegate(
            TeaserSectionAdapter(
                navigator,
                itemFactory,
                viewPool,
                tracker = fragment.eventTracker
            )
        )
        adapter.addDelegate(
            CompilationRowPresenter(
                navigator,
                trackingEvents = fragment.eventTracker
            )
        )
        // The highlights adapter receives the same navigator for all six of its click roles.
        adapter.addDelegate(
            HighlightsAdapter(
                itemFactory,
                navigator,
                navigator,
                navigator,
                navigator,
                navigator,
                navigator,
                viewPool,
                trackingEvent = fragment.eventTracker
            )
        )
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> =
        listOf(
            LinearBoundsMarginDecoration(
                top = 0,
                bottom = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                orientation = RecyclerView.VERTICAL
            ),
            LinearMarginDecoration(
                top = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                bottom = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                orientation = RecyclerView.VERTICAL
            )
        )
}
