/*
 * Renders the list of search results for a page fragment. It registers delegates for series,
 * video, compilation, live channel and live compilation teasers, plus three section presenters, on
 * the shared adapter. All of them use one ContentClickHandler for navigation and image loading,
 * and the section presenters also use the base list's viewPool. Selection changes with a real
 * position are passed to the ResultsSelectionListener. Every data change clears the sections
 * cached by the three presenters. Showing and hiding go through findGridView and do nothing while
 * no grid is found.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.tv.core.R
import app.inject.events.PageFragment
import teaser.adapter.TeaserSectionAdapter
import teaser.adapter.VideoTeaserAdapter
import app.video.state.VideoStatusViewModel
import app.idle.IdleToggleResource
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.TeaserListAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesSectionAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

class SearchResultsView(private val screen: PageFragment, private val videoStatusViewModel: VideoStatusViewModel, private val listener: ResultsSelectionListener, onShowAll: () -> Unit) : TvListView(screen) {

    /**
     * The same handler is passed wherever the adapters below expect a click target or an image
     * loader, so all navigation from results goes through it.
     */
    private val navigation = ContentClickHandler(screen)

    /**
     * The section presenters are kept as fields, unlike the factory-built delegates, so that
     * onDataChanged can clear their sections.
     */
    private val seriesPresenter = SeriesSectionAdapter(
        navigation,
        pool = viewPool
    )

    /**
     * Every listener slot gets the same navigation handler; the presenter is set to full width and
     * not compact for this screen.
     */
    private val highlightsPresenter = TeaserListAdapter(
            videoStatusViewModel,
            navigation,
            navigation,
            navigation,
            navigation,
            navigation,
            navigation,
            viewPool,
        isFullWidth = true,
        isCompact = false,
        trackingEvent = screen.eventTracker
        )

    /**
     * The only use of the constructor's onShowAll callback is here, so show-all actions from
     * result sections reach the caller through this presenter.
     */
    private val compilationPresenter = TeaserSectionAdapter(
        imageLoader = navigation,
        repository = videoStatusViewModel,
        pool = viewPool,
        tracker = screen.eventTracker,
        onShowAll = onShowAll
    )

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)
        // RecyclerView.NO_POSITION (-1) marks no selection and is filtered out, so the listener
        // only ever gets valid indices.
        if (position != RecyclerView.NO_POSITION) {
            listener.onResultSelected(position)
        }
    }

    fun hideResults() {
        findGridView()?.visibility = View.GONE
    }

    fun showResults() {
        findGridView()?.isVisible = true
    }

    /**
     * These delegates are added after those the base class registers in super.onBindAdapter, all
     * on the same adapter.
     */
    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        adapter.addDelegate(SeriesTeaserAdapter.create(navigation))
        adapter.addDelegate(VideoTeaserAdapter.createWithHeight(
            navigation,
            videoStatusViewModel,
            tracker = screen.eventTracker))
        adapter.addDelegate(CompilationAdapter.create(navigation, tracker = screen.eventTracker))
        adapter.addDelegate(ChannelLiveAdapter.createFullWidth(navigation, tracker = screen.eventTracker))
        adapter.addDelegate(LiveCompilationAdapter.createFullWidth(
            navigation,
            tracker = screen.eventTracker))
        adapter.addDelegate(seriesPresenter)
        adapter.addDelegate(compilationPresenter)
        adapter.addDelegate(highlightsPresenter)
    }

    override fun onDataChanged() {
        super.onDataChanged()
        // Clearing runs after the base handling of each data change, so the presenters do not keep
        // section state from the previous results.
        highlightsPresenter.clearSections()
        seriesPresenter.clearSections()
        compilationPresenter.clearSections()
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        // The bounds decoration adds the safe-area margin below the list's last item only and
        // nothing above the first; the second adds large padding above and below every item, with
        // orientation 1 being RecyclerView's vertical constant.
        return listOf(
            LinearBoundsMarginDecoration(
                top = 0,
                bottom = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin)
            ),
            LinearMarginDecoration(
                top = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                bottom = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                orientation = 1
            )
        )
    }

    override fun createFocusListener(): IdleToggleResource? {
        // Uses the same idling resource as SearchAlphabetView, so focus in both lists is reported
        // to the fragment's single resource.
        return screen.fragmentIdlingResource
    }

    interface ResultsSelectionListener {
        fun onResultSelected(position: Int)
    }
}
