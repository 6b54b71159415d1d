/*
 * Renders a `SeriesModel` as the series header row, showing its title, summary and the channel's
 * white icon. When `ChannelRegistry` knows no channel for the item, the icon falls back to the
 * default channel, so an icon is always set. Returning null from `createFocusEffect` leaves the
 * header with no focus effect, unlike the teaser rows.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.model.series.SeriesModel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds

import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionViewHolder
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class SeriesDetailAdapter :
    DelegateSectionAdapter<SeriesModel>(LayoutIds.series_detail) {

    override fun createSectionHolder(itemView: View): DelegateSectionViewHolder<SeriesModel> {
        return SeriesDetailViewHolder(itemView)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is SeriesModel
    }

    inner class SeriesDetailViewHolder(itemView: View) :
        TvItemViewHolder<SeriesModel>(itemView) {

        private val titleView = itemView.findViewById<TextView>(ViewIds.seriesTitle)
        private val summaryView = itemView.findViewById<TextView>(ViewIds.seriesSummary)
        private val channelImageView = itemView.findViewById<ImageView>(ViewIds.seriesChannelImageView)

        override fun bindItem(item: SeriesModel) {
            super.bindItem(item)
            titleView.text = item.name
            summaryView.text = item.summary
            val channel = ChannelRegistry.findChannel(item.channel) ?: ChannelRegistry.defaultChannel()
            channelImageView.setImageResource(channel.whiteIcon)
        }

        override fun createFocusEffect(): FocusEffect? {
            return null
        }
    }
}
