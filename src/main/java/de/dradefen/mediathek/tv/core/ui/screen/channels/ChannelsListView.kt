/*
 * Sets up the channels list on top of TvListView: the delegate adapters that can render rows, what
 * happens when a channel is clicked, and the spacing between rows. onBindAdapter registers every
 * row type the channels page may contain, and the adapters share the base view pool and the
 * fragment's event tracker. Most content clicks go through one ContentClickHandler. Channel clicks
 * from the channel adapters open a ChannelDetailFragment through the fragment's navigation.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.getViewDimensionPixelOffset
import app.model.Channel
import app.media.tv.client.shared.core.R
import teaser.adapter.TeaserListAdapter
import teaser.adapter.TeaserSectionAdapter
import app.inject.events.PageFragment
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.channels.detail.ChannelDetailFragment
import de.dradefen.mediathek.tv.core.ui.screen.channels.teaser.ChannelSectionAdapter
import de.dradefen.mediathek.tv.core.ui.screen.channels.teaser.ChannelTeaserAdapter
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationRowPresenter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesSectionAdapter
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.decorator.LinearMarginDecoration

class ChannelsListView(
    private val fragment: PageFragment,
    private val viewModel: VideoStatusViewModel
) : TvListView(fragment), ChannelTeaserAdapter.ChannelClickListener {

    /**
     * This one handler bound to the fragment serves the teaser, series, live, compilation and
     * highlight adapters.
     */
    private val contentClickHandler = ContentClickHandler(fragment)

    /**
     * Called by the two channel adapters that receive this object as their click listener.
     */
    override fun onChannelClick(channel: Channel) {
        fragment.navigate(ChannelDetailFragment.newInstance(channel), "ChannelDetailFragment")
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        // The first two delegates take this view as their ChannelClickListener; the other
        // delegates use contentClickHandler.
        adapter.addDelegate(ChannelTeaserAdapter(this, fragment.eventTracker));
        adapter.addDelegate(ChannelSectionAdapter(this, viewPool, fragment.eventTracker));
        adapter.addDelegate(TeaserListAdapter(contentClickHandler, viewModel, viewPool))
        adapter.addDelegate(SeriesSectionAdapter(contentClickHandler, viewPool))
        adapter.addDelegate(TeaserSectionAdapter(contentClickHandler, viewModel, viewPool, tracker = fragment.eventTracker))
        // The name is fully qualified because this live ChannelSectionAdapter shares its simple
        // name with the imported channels one; the highlights TeaserListAdapter below is written
        // the same way for the same reason.
        adapter.addDelegate(de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelSectionAdapter(contentClickHandler, viewPool, tracker = fragment.eventTracker))
        adapter.addDelegate(de.dradefen.mediathek.tv.core.ui.screen.live.adapter.LiveEventSectionAdapter(contentClickHandler, viewPool, tracker = fragment.eventTracker))
        adapter.addDelegate(CompilationRowPresenter(contentClickHandler, trackingEvents = fragment.eventTracker))
        // The same handler is passed for every click listener parameter of the highlight adapter.
        adapter.addDelegate(
            de.dradefen.mediathek.tv.core.ui.screen.highlights.TeaserListAdapter(
                viewModel,
                contentClickHandler,
                contentClickHandler,
                contentClickHandler,
                contentClickHandler,
                contentClickHandler,
                contentClickHandler,
                viewPool,
                trackingEvent = fragment.eventTracker
            )
        )
    }

    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> {
        // Adds margins only at the list's bounds: none at the top and the safe area vertical
        // margin at the bottom, with orientation 1 meaning vertical.
        val safeAreaDecoration = LinearBoundsMarginDecoration(
            top = 0,
            bottom = view.getViewDimensionPixelOffset(R.dimen.safe_area_vertical_margin),
            orientation = 1
        )

        // Gives each row the large material padding above and below.
        val teaserListDecoration =
            LinearMarginDecoration(
                top = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                bottom = view.getViewDimensionPixelOffset(R.dimen.material_large_padding),
                orientation = 1
            )

        return listOf(safeAreaDecoration, teaserListDecoration)
    }
}
