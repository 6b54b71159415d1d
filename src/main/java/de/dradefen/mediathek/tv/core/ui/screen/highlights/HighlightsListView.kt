/*
 * Configures the vertical TV list of the highlights page: which row types it can render, the
 * spacing around rows, and that rows change without animation. One ContentClickHandler built on
 * the fragment takes every click and image callback of every row delegate, so all navigation from
 * this list runs through it. The rows share the base class's viewPool, and theme and autoLoad go
 * to the delegates that take them.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import androidx.annotation.StyleRes
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationRowPresenter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.navigator.ContentNavigatorSectionAdapter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.stage.HighlightsRowAdapter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.stage.ThemeStageAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelSectionAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.LiveEventSectionAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesSectionAdapter
import de.dradefen.tv.app.core.ui.R
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import teaser.adapter.TeaserListAdapter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.TeaserListAdapter as GroupTeaserListAdapter
import teaser.adapter.TeaserSectionAdapter
import io.recyclerview.decoration.OffsetDecoration
import io.recyclerview.decoration.PaddingDecoration

open class HighlightsListView(
    private val fragment: PageFragment,
    private val stateProvider: VideoStatusViewModel,
    @StyleRes private val theme: Int = R.style.Theme_TV,
    private val autoLoad: Boolean = true,
    private val tracker: EventDispatcher
) : TvListView(fragment) {

    /**
     * A single handler fills every listener role below, which is why the same object is passed
     * again and again to the delegates.
     */
    private val navigation = ContentClickHandler(fragment)

    /**
     * Registers one delegate per row type after the base setup has run.
     */
    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)
        with(adapter) {
            addDelegate(ThemeStageAdapter())
            addDelegate(HighlightsRowAdapter(navigation, navigation, navigation, navigation, navigation, viewPool, autoLoad, theme, tracker))
            addDelegate(TeaserListAdapter(navigation, stateProvider, viewPool, theme))
            addDelegate(SeriesSectionAdapter(navigation, viewPool, theme, autoLoad))
            // Some delegates log through the tracker argument and others through
            // fragment.eventTracker. HighlightsFragment passes its eventTracker as tracker, so
            // both are the same object there.
            addDelegate(TeaserSectionAdapter(navigation, stateProvider, viewPool, theme, autoLoad, tracker = fragment.eventTracker))
            addDelegate(ChannelSectionAdapter(navigation, viewPool, tracker = fragment.eventTracker))
            addDelegate(LiveEventSectionAdapter(navigation, viewPool, tracker = fragment.eventTracker))
            addDelegate(CompilationRowPresenter(navigation, theme, fragment.eventTracker))
            addDelegate(GroupTeaserListAdapter(stateProvider, navigation, navigation, navigation, navigation, navigation, navigation, viewPool, theme, autoLoad, trackingEvent = tracker))
            addDelegate(ContentNavigatorSectionAdapter(navigation, viewPool, theme))
            // PremiumTeaserListAdapter accepts any ItemGroupModel, whatever its contents.
            addDelegate(PremiumTeaserListAdapter(stateProvider, navigation, navigation, navigation, navigation, navigation, navigation, viewPool, theme, tracker = tracker))
        }
    }

    /**
     * The offset keeps the list inside the vertical safe area at top and bottom. The padding adds
     * large spacing above and below the row at adapter position 1, which is where
     * HighlightsViewModel inserts the navigator row for every channel except the fallback one.
     */
    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> = listOf(
        OffsetDecoration(
            top = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
            bottom = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin)
        ),
        PaddingDecoration(
            top = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
            bottom = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
            adapterPosition = 1
        )
    )

    /**
     * No ItemAnimator is returned, so changes made through setItems are not animated by one.
     */
    override fun createItemAnimator(): RecyclerView.ItemAnimator? = null
}
