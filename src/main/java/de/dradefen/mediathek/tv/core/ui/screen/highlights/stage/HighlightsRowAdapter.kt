/*
 * Builds one highlights row whose inner horizontal grid holds mixed stage tiles. Each row holder
 * owns a DelegateDiffAdapter with five delegates, for live events, compilations,
 * StageTeaserAdapter items, series and editorial pages. It wires the matching listener, theme,
 * subtitle flag and tracker into each of them. When a HighlightsModel is bound, the section goes
 * through the base class's bindSection and configureItems pushes the model's items into the inner
 * adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.video.model.HighlightsModel
import app.ui.R
import app.ui.imaging.RecyclerViewSetup
import teaser.adapter.VideoTeaserAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvGridItemViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.editorial.CompilationAdapter as EditorialCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter

/**
 * showSubtitle and themeId are forwarded only to the delegates that take them; tracker reaches
 * only the compilation and teaser delegates.
 */
class HighlightsRowAdapter(
    private val itemListener: VideoTeaserAdapter.VideoImageLoader,
    private val seriesListener: SeriesTeaserAdapter.OnImageClickListener,
    private val compilationListener: CompilationAdapter.ClickListener,
    private val liveListener: LiveCompilationAdapter.CompilationClickListener,
    private val editorialListener: EditorialCompilationAdapter.OnItemClickListener,
    pool: RecyclerView.RecycledViewPool,
    private val showSubtitle: Boolean = true,
    private val themeId: Int = R.style.Theme_TV,
    private val tracker:EventDispatcher
) :
    TvSectionAdapter<HighlightsModel>(R.layout.highlights_stage, pool) {

    override fun createView(parent: ViewGroup, layout: Int): View {
        val themedLayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(parent.context, themeId))
        return themedLayoutInflater.inflate(layout, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is HighlightsModel
    }

    override fun createViewHolder(itemView: View): HighlightsRowViewHolder {
        return HighlightsRowViewHolder(itemView)
    }

    inner class HighlightsRowViewHolder(itemView: View) :
        TvGridItemViewHolder<HighlightsModel>(itemView, sectionConfig, viewPool) {

        private val recyclerView: BaseGridView = itemView.findViewById(R.id.stageRecyclerView)
        /**
         * Each holder builds its own adapter and delegates, so rows never share an item list.
         */
        private val stageAdapter = DelegateDiffAdapter()

        init {
            // one delegate per stage item type
            stageAdapter.addDelegate(LiveStageAdapter(liveListener, showSubtitle, themeId))
            stageAdapter.addDelegate(CompilationStageAdapter(compilationListener, themeId, tracker))
            stageAdapter.addDelegate(StageTeaserAdapter(itemListener, showSubtitle, themeId, tracker))
            stageAdapter.addDelegate(SeriesStageAdapter(seriesListener, showSubtitle, themeId))
            stageAdapter.addDelegate(EditorialStageAdapter(editorialListener, themeId))
            // The inherited viewPool is set on the inner grid before the adapter, so tiles
            // recycled in this grid go to that pool rather than a private one.
            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.setAdapter(stageAdapter)
            RecyclerViewSetup.applyDefaults(recyclerView, true, true)
        }

        /**
         * Returns the instance built in init, not a new one, so any caller gets the adapter
         * already attached to the grid.
         */
        override fun createAdapter(): RecyclerView.Adapter<*> {
            return stageAdapter
        }

        override fun getRecyclerView(): RecyclerView {
            return recyclerView
        }

        override fun bindItem(item: HighlightsModel) {
            // Calls the base class's bindSection instead of super.bindItem, then labels the row
            // for accessibility with its title.
            super.bindSection(item)

            itemView.contentDescription = item.title
        }

        override fun configureItems(item: HighlightsModel) {
            // Replaces the grid's items with this row's. Each item is drawn by the delegate whose
            // matchesItem accepts its type.
            stageAdapter.setItems(item.items, false)
        }
    }
}
