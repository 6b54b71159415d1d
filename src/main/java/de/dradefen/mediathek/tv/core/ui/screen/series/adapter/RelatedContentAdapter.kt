/*
 * Shows a series' related content as one TV row section. The adapter accepts
 * SeriesRelatedContentModel items and creates one holder per row. Each holder owns a horizontal
 * teaser grid, fed by its own diff adapter with a single video teaser delegate. Binding sets the
 * row's accessibility description and passes the model's videos into that adapter. Selecting a
 * teaser reports the row's model and the teaser's position to the listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import app.common.DisplayItem
import androidx.recyclerview.widget.RecyclerView
import app.model.series.SeriesRelatedContentModel
import app.video.model.PlaylistModel
import app.media.tv.core.ui.common.R
import app.ui.imaging.RecyclerViewSetup
import app.video.state.VideoStatusViewModel
import teaser.adapter.VideoTeaserAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvGridItemViewHolder

class RelatedContentAdapter(
    private val teaserFactory: VideoTeaserAdapter.VideoImageLoader,
    private val teaserCallbacks: VideoStatusViewModel,
    private val itemListener: RelatedItemSelectedListener,
    pool: RecyclerView.RecycledViewPool,
    private val trackingEvents: EventDispatcher,
) : TvSectionAdapter<SeriesRelatedContentModel>(R.layout.series_related_content_list, pool) {

    // The view type is derived from the playlist model class.
    override fun getViewType(): Int = PlaylistModel::class.hashCode()

    /**
     * Only SeriesRelatedContentModel items are matched here; any other item is not claimed by this
     * adapter.
     */
    override fun matchesItem(item: Any): Boolean = item is SeriesRelatedContentModel

    override fun createViewHolder(view: View): RelatedContentHolder = RelatedContentHolder(view)

    /**
     * This is the selection callback for a row. It receives the row's bound item rather than the
     * selected teaser, together with the teaser's position inside the row.
     */
    interface RelatedItemSelectedListener {
        fun onItemSelected(item: DisplayItem, position: Int)
    }

    /**
     * The holder is an inner class so it can reach the outer adapter's constructor arguments and
     * the sectionConfig and viewPool passed to the base holder.
     */
    inner class RelatedContentHolder(view: View) : TvGridItemViewHolder<SeriesRelatedContentModel>(view, sectionConfig, viewPool) {

        private val teaserList: BaseGridView = view.findViewById(R.id.teaserRecyclerView)
        /**
         * Each row holder creates its own adapter instance, so rows never share one teaser list.
         */
        private val teaserAdapter = DelegateDiffAdapter()

        init {
            // Teasers are built with progress and details hidden, and they report tracking through
            // this adapter's event dispatcher.
            teaserAdapter.addDelegate(
                VideoTeaserAdapter.createWithWidth(
                    teaserFactory, teaserCallbacks,
                    showProgress = false, showDetails = false,
                    tracker = trackingEvents,
                )
            )
            teaserList.adapter = teaserAdapter
            RecyclerViewSetup.applyDefaults(teaserList, safeArea = true, largeSpacing = true)

            teaserList.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(view: RecyclerView, holder: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                    super.onChildViewHolderSelected(view, holder, position, subposition)
                    // getItem() is null until a model has been bound, and in that case the
                    // selection is dropped instead of being reported.
                    val item = getItem()
                    if (item != null) {
                        itemListener.onItemSelected(item, position)
                    }
                }
            })
        }

        /**
         * Returns the same adapter that is installed on teaserList, so the base holder and the
         * grid work on one list of teasers.
         */
        override fun createAdapter(): RecyclerView.Adapter<*> = teaserAdapter

        override fun getRecyclerView(): RecyclerView = teaserList

        override fun bindItem(item: SeriesRelatedContentModel) {
            // The base section binding runs first. The content description then lets accessibility
            // services announce the row by its title.
            super.bindSection(item)
            itemView.contentDescription = item.title
        }

        override fun configureItems(item: SeriesRelatedContentModel) {
            // Replaces the row's teasers with the model's videos. The meaning of the true flag
            // rests with DelegateDiffAdapter.
            teaserAdapter.setItems(item.videos, true)
        }
    }
}
