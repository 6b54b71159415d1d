/*
 * Shows each SectionModel as a titled horizontal row on a TV screen, with an inner grid that can
 * hold several kinds of cards. The outer adapter accepts SectionModel items, inflates the
 * teaser_list layout under themeResId, and creates one TeaserSectionViewHolder per row. Each
 * holder builds its own DelegateDiffAdapter once, registering six card delegates that all receive
 * the same handlers, theme and tracking dispatcher from this adapter's constructor. On binding,
 * the holder sets the title, fills the inner list, and picks the grid height based on whether the
 * section holds any VideoModel.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import app.common.SectionModel
import app.video.model.VideoModel
import app.media.tv.core.ui.base.R
import app.video.state.VideoStatusViewModel
import teaser.adapter.VideoTeaserAdapter
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter as CompilationTeaserAdapter
import de.dradefen.mediathek.tv.core.ui.screen.editorial.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter

class TeaserListAdapter(
    private val settings: VideoStatusViewModel,
    private val teaserStyle: VideoTeaserAdapter.VideoImageLoader,
    private val seriesHandler: SeriesTeaserAdapter.OnImageClickListener,
    private val compilationHandler: CompilationTeaserAdapter.ClickListener,
    private val liveHandler: ChannelLiveAdapter.ChannelLiveClickListener,
    private val liveItemHandler: LiveCompilationAdapter.CompilationClickListener,
    private val editorialHandler: CompilationAdapter.OnItemClickListener,
    pool: RecyclerView.RecycledViewPool,
    @StyleRes private val themeResId: Int = R.style.Theme_TV,
    private val isCompact: Boolean = true,
    private val isFullWidth: Boolean = true,
    private val trackingEvent: EventDispatcher
) : TvSectionAdapter<SectionModel>(R.layout.teaser_list, pool) {

    /**
     * Returns true only for SectionModel instances, so no other item type is bound by this
     * adapter.
     */
    override fun matchesItem(item: Any?): Boolean = item is SectionModel

    override fun createViewHolder(view: View): TeaserSectionViewHolder {
        return TeaserSectionViewHolder(view)
    }

    /**
     * True as soon as one item is a VideoModel; an empty list gives false.
     */
    private fun containsTeaser(items: List<DisplayItem>): Boolean {
        return items.any { it is VideoModel }
    }

    /**
     * Declared inner so it can read the outer adapter's handlers, theme, flags, sectionConfig and
     * viewPool directly.
     */
    inner class TeaserSectionViewHolder(
        view: View
    ) : TvVisibilityViewHolder<SectionModel>(view, sectionConfig, viewPool) {

        /**
         * Each holder owns one inner adapter for its lifetime, and reuses it for every section
         * bound to it.
         */
        private val innerAdapter = DelegateDiffAdapter()

        private val gridView: BaseGridView = view.findViewById(R.id.teaserRecyclerView)
        private val titleView: TextView = view.findViewById(R.id.sectionTitleTextView)

        init {
            // The video delegate is the only one given the settings model and the teaser style; it
            // shares isCompact with the series delegate below.
            innerAdapter.addDelegate(
                VideoTeaserAdapter.createWithWidth(
                    teaserStyle,
                    settings,
                    themeResId,
                    isCompact,
                    tracker = trackingEvent
                )
            )
            innerAdapter.addDelegate(
                SeriesTeaserAdapter.create(
                    seriesHandler,
                    themeResId,
                    isCompact
                )
            )
            innerAdapter.addDelegate(
                CompilationTeaserAdapter.createForTeaser(
                    compilationHandler,
                    themeResId,
                    trackingEvent
                )
            )
            innerAdapter.addDelegate(
                ChannelLiveAdapter.createFixedWidth(
                    liveHandler,
                    themeResId,
                    trackingEvent
                )
            )
            // Three different CompilationAdapter types are used here under aliases: the
            // compilation teaser one above, this live one, and the editorial one next.
            innerAdapter.addDelegate(
                LiveCompilationAdapter.createFixedWidth(
                    liveItemHandler,
                    themeResId,
                    trackingEvent
                )
            )
            innerAdapter.addDelegate(CompilationAdapter.create(editorialHandler, themeResId))

            // The grid gets its defaults and then the inner adapter, which createAdapter also
            // returns.
            RecyclerViewSetup.applyDefaults(gridView, true, true)
            gridView.adapter = innerAdapter
        }

        override fun bindItem(item: SectionModel) {
            // Base section binding runs first, then the title is used both as visible text and as
            // the row's accessibility description.
            super.bindSection(item)

            itemView.contentDescription = item.title
            titleView.text = item.title
        }

        /**
         * Row visibility follows only the model's expanded flag.
         */
        override fun isVisibleFor(item: SectionModel): Boolean {
            return item.expanded
        }

        override fun configureItems(item: SectionModel) {
            // Without diffing, each bind replaces the whole inner list.
            innerAdapter.setItems(item.items, useDiff = false)

            val layoutParams = gridView.layoutParams
            // For example, a row with one VideoModel among series teasers gets
            // teaser_adapter_height, while a row of only compilations, or an empty row, gets
            // teaser_page_adapter_height.
            if (containsTeaser(item.items)) layoutParams.height =
                itemView.context.resources.getDimensionPixelOffset(R.dimen.teaser_adapter_height)
            else layoutParams.height =
                itemView.context.resources.getDimensionPixelOffset(R.dimen.teaser_page_adapter_height)

            // Setting the layout params again makes the view request a new layout; changing the
            // height field alone would not.
            gridView.layoutParams = layoutParams
        }

        override fun createAdapter(): RecyclerView.Adapter<*> {
            return innerAdapter
        }

        override fun getRecyclerView(): RecyclerView {
            return gridView
        }

        override fun getTargetView(): View {
            return titleView
        }

        /**
         * Returns the constructor flag, so with the default true every row reports that it hides
         * when inactive.
         */
        override fun isHiddenWhenInactive(): Boolean {
            return isFullWidth
        }
    }

    /**
     * The ContextThemeWrapper applies themeResId to the inflated row whatever the parent's theme;
     * attachToRoot is false so the list can attach the view itself.
     */
    override fun createView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        val themedContext: Context = ContextThemeWrapper(parent.context, themeResId)
        val itemView: View = LayoutInflater.from(themedContext).inflate(layoutId, parent, false)
        return itemView
    }
}
