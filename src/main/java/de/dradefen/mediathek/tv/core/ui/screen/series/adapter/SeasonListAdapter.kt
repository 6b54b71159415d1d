/*
 * Shows one season of a series as a TV row of episodes. The adapter accepts SeriesSeasonModel
 * items, inflates each row under its own theme, and creates a holder whose horizontal grid is fed
 * by a per-row diff adapter with an episode delegate. The same theme id is also given to the
 * episode delegate, so the row and its episodes resolve styling from one theme. Binding sets the
 * row description and passes in the season's episodes, and selecting an episode reports the season
 * and the episode's position.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.model.series.SeriesSeasonModel
import app.media.tv.core.ui.common.R
import app.ui.imaging.RecyclerViewSetup
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvGridItemViewHolder

class SeasonListAdapter(
    private val seasonFactory: EpisodeAdapter.EpisodeClickListener,
    private val seasonCallbacks: VideoStatusViewModel,
    private val itemListener: RelatedContentAdapter.RelatedItemSelectedListener,
    pool: RecyclerView.RecycledViewPool,
    private val themeId: Int = R.style.Theme_TV,
    private val trackingEvents: EventDispatcher,
) : TvSectionAdapter<SeriesSeasonModel>(R.layout.series_season_list, pool) {

    /**
     * Wraps the parent's context in themeId before inflating, so the row's views resolve
     * attributes from that theme instead of the host's theme. attachToRoot is false because the
     * RecyclerView attaches the returned view itself.
     */
    override fun createView(group: ViewGroup, layoutId: Int): View {
        val themedInflater = LayoutInflater.from(ContextThemeWrapper(group.context, themeId))
        return themedInflater.inflate(layoutId, group, false)
    }

    override fun matchesItem(item: Any): Boolean = item is SeriesSeasonModel

    override fun createViewHolder(view: View): SeasonListHolder = SeasonListHolder(view)

    inner class SeasonListHolder(view: View) : TvGridItemViewHolder<SeriesSeasonModel>(view, sectionConfig, viewPool) {

        private val teaserList: BaseGridView = view.findViewById(R.id.teaserRecyclerView)
        private val teaserAdapter = DelegateDiffAdapter()

        init {
            // The episode delegate receives the click listener, status view model, theme and
            // dispatcher given to this adapter.
            teaserAdapter.addDelegate(EpisodeAdapter.create(seasonFactory, seasonCallbacks, themeId, trackingEvents))
            teaserList.adapter = teaserAdapter
            RecyclerViewSetup.applyDefaults(teaserList, safeArea = true, largeSpacing = true)
            // Reports the selected episode with its season, so paging can load the season's next page.
            teaserList.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(view: RecyclerView, holder: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    // Reports the bound season, not the episode, along with the episode's
                    // position. Before a season is bound, getItem() is null and nothing is
                    // reported.
                    getItem()?.let { itemListener.onItemSelected(it, position) }
                }
            })
        }

        // Returns the adapter already set on teaserList, so the base holder and the grid share one
        // episode list.
        override fun createAdapter(): RecyclerView.Adapter<*> = teaserAdapter

        override fun getRecyclerView(): RecyclerView = teaserList

        override fun bindItem(item: SeriesSeasonModel) {
            // Base section binding runs before the accessibility description is set from the
            // season title.
            super.bindSection(item)
            itemView.contentDescription = item.title
        }

        override fun configureItems(item: SeriesSeasonModel) {
            // The season's episodes replace the current list. This row passes false where the
            // related-content row passes true.
            teaserAdapter.setItems(item.episodes, false)
        }
    }
}
