/*
 * Renders a series as a stage tile in a highlights row under the stage-show view type. The holder
 * shows the series name and a 16:7 or 16:9 image. It adds the channel name as subtitle when
 * showSubtitle is set and the series' channel is known to ChannelRegistry. A click hands the
 * series, its image view and a 16:9 image URL to the listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.model.series.SeriesModel
import app.ui.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.StageView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class SeriesStageAdapter(
    private val listener: SeriesTeaserAdapter.OnImageClickListener,
    private val showSubtitle: Boolean = true,
    private val themeId: Int = R.style.Theme_TV
) :
    DelegateSectionAdapter<SeriesModel>(R.layout.highlights_stage_adapter) {

    override fun getViewType(): Int {
        return R.id.stageShow
    }

    override fun createView(parent: ViewGroup, layout: Int): View {
        val themedLayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(parent.context, themeId))
        return themedLayoutInflater.inflate(layout, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is SeriesModel
    }

    override fun createSectionHolder(itemView: View): SeriesViewHolder {
        return SeriesViewHolder(itemView)
    }

    inner class SeriesViewHolder(itemView: View) :
        TvItemViewHolder<SeriesModel>(itemView) {

        private val stageView: StageView = itemView.findViewById(R.id.stageView)

        override fun createFocusEffect(): FocusEffect? {
            return null
        }

        override fun bindItem(item: SeriesModel) {
            super.bindItem(item)

            itemView.contentDescription = item.name

            stageView.imageView.transitionName = item.id
            stageView.setTitle(item.name)

            // Unlike the live tile, the image load starts before the subtitle is set; in this
            // method the two steps do not depend on each other.
            item.images.getImageWithFallback("aspect16x7","aspect16x9")?.let { ImageLoader.loadWithPlaceholder(stageView.imageView, it) }

            // Each branch writes the subtitle, clearing it with null when disabled or when
            // item.channel matches no registered channel, so a recycled holder drops an old name.
            if (showSubtitle) {
                val channel = ChannelRegistry.findChannel(item.channel)
                if (channel != null) {
                    stageView.setSubtitle(channel.name)
                } else {
                    stageView.setSubtitle(null)
                }
            } else {
                stageView.setSubtitle(null)
            }
        }

        override fun onItemClick(item: SeriesModel) {
            // The URL uses 16:9 only, with no fallback, sized to the image view's width at click
            // time; that width can be 0 before layout.
            listener.onImageClick(
                item,
                stageView.imageView,
                item.images.getImageUrl("aspect16x9", stageView.imageView.width)
            )
        }
    }
}
