/*
 * Presents search suggestions as a three-column vertical grid that can be hidden and shown without
 * detaching it. onBindAdapter registers teaser delegates for series, videos, compilations, live
 * channels and live compilations. All of them open content through one ContentClickHandler built
 * from the host, and every one but the series delegate also gets the host's event tracker. A
 * selection at a real position is passed to the SuggestionListener. The vertical spacing and
 * decorations use the same column count that attach sets.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridBoundsMarginDecoration
import io.cabriole.decorator.GridMarginDecoration
import app.idle.IdleToggleResource
import app.ui2.getViewDimensionPixelOffset
import shared.media.tv.android.app.core.R
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import teaser.adapter.VideoTeaserAdapter

class SearchSuggestionsView(
    private val presenterHost: PageFragment,
    private val searchProvider: VideoStatusViewModel,
    private val listener: SuggestionListener
) : TvListView(presenterHost) {
    /**
     * Created once per view from the host and shared by every delegate.
     */
    private val navigator = ContentClickHandler(presenterHost)

    /**
     * columnCount exposes this fixed value, and attach and both decorations read it too, so
     * changing it here keeps them in step.
     */
    private val numColumns = 3
    val columnCount get() = numColumns

    /**
     * findGridView may return null, in which case hideSuggestions and showSuggestions do nothing.
     */
    fun hideSuggestions() {
        findGridView()?.isVisible = false
    }

    fun showSuggestions() {
        findGridView()?.isVisible = true
    }

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)

        if (position != RecyclerView.NO_POSITION) listener.onSuggestionSelected(position)
    }

    override fun attach(view: BaseGridView) {
        super.attach(view)

        // The grid passed in must be a TvVerticalRecyclerView, or the cast throws a
        // ClassCastException.
        val recyclerView = view as TvVerticalRecyclerView
        recyclerView.setNumColumns(numColumns)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        adapter.addDelegate(SeriesTeaserAdapter.create(navigator, subtitleEnabled = false))
        adapter.addDelegate(
            VideoTeaserAdapter.createWithHeight(
                navigator,
                searchProvider,
                tracker = presenterHost.eventTracker
            )
        )
        adapter.addDelegate(CompilationAdapter.create(navigator, tracker = presenterHost.eventTracker))

        adapter.addDelegate(ChannelLiveAdapter.createFullWidth(navigator, tracker = presenterHost.eventTracker))
        adapter.addDelegate(LiveCompilationAdapter.createFullWidth(navigator, tracker = presenterHost.eventTracker))
    }

    /**
     * The vertical gap between rows is set on the grid itself as a side effect here. The bounds
     * decoration adds the vertical safe-area margin at top and bottom with zero left and right,
     * and the margin decoration adds the small padding per cell.
     */
    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        val columnCount = object : ColumnProvider {
            override fun a(): Int {
                return numColumns
            }
        }

        view.setVerticalSpacing(view.resources.getDimensionPixelOffset(R.dimen.material_large_padding))

        return listOf(
            GridBoundsMarginDecoration(
                top = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                bottom = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
                left = 0, right = 0,
                columnProvider = columnCount
            ),
            GridMarginDecoration(
                margin = view.getViewDimensionPixelOffset(R.dimen.material_small_padding),
                columnProvider = columnCount
            )
        )
    }

    /**
     * This view uses the host's fragmentIdlingResource, while SearchSeriesView uses
     * getIdleResource().
     */
    override fun createFocusListener(): IdleToggleResource {
        return presenterHost.fragmentIdlingResource
    }

    interface SuggestionListener {
        fun onSuggestionSelected(position: Int)
    }
}
