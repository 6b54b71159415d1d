/*
 * Shows a titled TV row of series teasers with an optional result count. The adapter accepts
 * SeriesCollection items, and each holder owns a horizontal grid fed by its own diff adapter with
 * a single series teaser delegate. Binding writes the title into both the content description and
 * the title view, then shows or hides the count. configureItems passes the collection's items into
 * the grid. The holder builds on TvVisibilityViewHolder and names the title view as its target.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.model.series.SeriesCollection
import app.media.tv.core.ui.common.R
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

/**
 * showResultCount is passed only to the teaser delegate. The section's own count label depends
 * solely on the collection's count.
 */
class SeriesSectionAdapter(
    private val sectionFactory: SeriesTeaserAdapter.OnImageClickListener,
    pool: RecyclerView.RecycledViewPool,
    private val theme: Int = R.style.Theme_TV,
    private val showResultCount: Boolean = true,
) : TvSectionAdapter<SeriesCollection>(R.layout.teaser_list_series, pool) {

    override fun matchesItem(item: Any): Boolean = item is SeriesCollection

    override fun createViewHolder(view: View): SeriesSectionHolder = SeriesSectionHolder(view)

    inner class SeriesSectionHolder(view: View) : TvVisibilityViewHolder<SeriesCollection>(view, sectionConfig, viewPool) {

        private val seriesList: BaseGridView = view.findViewById(R.id.seriesRecyclerView)
        private val titleText: TextView = view.findViewById(R.id.sectionTitleTextView)
        private val resultCountText: TextView = view.findViewById(R.id.sectionTitleResultCount)
        // Each holder has its own adapter, so rows never share a teaser list.
        private val teaserAdapter = DelegateDiffAdapter()

        init {
            teaserAdapter.addDelegate(SeriesTeaserAdapter.create(sectionFactory, theme, showResultCount))
            seriesList.adapter = teaserAdapter
            RecyclerViewSetup.applyDefaults(seriesList, safeArea = true, largeSpacing = true)
        }

        override fun bindItem(item: SeriesCollection) {
            super.bindSection(item)
            itemView.contentDescription = item.title
            titleText.text = item.title
            // The result count is only shown when it is known and not zero.
            if (item.count != null && item.count != 0) {
                resultCountText.text = item.count.toString()
                resultCountText.visibility = View.VISIBLE
            } else {
                resultCountText.text = null
                resultCountText.visibility = View.GONE
            }
        }

        // Selectability follows only the collection's expanded flag; its items and count play no
        // part.
        fun isItemSelectable(item: SeriesCollection): Boolean = item.expanded

        override fun configureItems(item: SeriesCollection) {
            // The collection's items replace the grid's current teasers.
            teaserAdapter.setItems(item.items, false)
        }

        override fun createAdapter(): RecyclerView.Adapter<*> = teaserAdapter

        override fun getRecyclerView(): RecyclerView = seriesList

        // The title view, not the whole row, is returned as the target view for the visibility
        // base holder.
        override fun getTargetView(): View = titleText
    }
}
