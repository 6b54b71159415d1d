/*
 * Renders `SeriesModel` items as series teasers inflated in a themed context and sized per
 * instance. Binding sets the title only when `titleVisible` is set, loads a 16x9 image or else a
 * 1x1 one, and shows the channel name as the subtitle when subtitles are enabled. A click reports
 * the item, its image view and a 16x9 image URL sized to that view's width to
 * `OnImageClickListener`. The two factories differ only in the width they pass.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

import app.model.series.SeriesModel
import app.resource.ids.DimenRes2
import app.resource.ids.DrawableResources
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.ui.imaging.ImageLoader

import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.SeriesView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class SeriesTeaserAdapter(
    private val listener: OnImageClickListener,
    private val themeResId: Int = StyleIds.Theme_TV,
    private val subtitleEnabled: Boolean = true,
    private val teaserWidth: Int = DimenRes2.teaser_adapter_width,
    private val teaserHeight: Int = -1
) :
    DelegateSectionAdapter<SeriesModel>(LayoutIds.teaser_adapter_series) {

    override fun createView(viewGroup: ViewGroup, viewType: Int): View {
        val context = ContextThemeWrapper(viewGroup.context, themeResId)
        val view = LayoutInflater.from(context).inflate(viewType, viewGroup, false)
        with(ViewStyles) { view.setLayoutSize(teaserWidth, teaserHeight) }
        return view
    }

    override fun createSectionHolder(itemView: View): SeriesTeaserViewHolder {
        return SeriesTeaserViewHolder(itemView)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is SeriesModel
    }

    interface OnImageClickListener {
        fun onImageClick(
            item: SeriesModel,
            imageView: ImageView,
            uri: String
        )
    }

    inner class SeriesTeaserViewHolder(itemView: View) :
        TvItemViewHolder<SeriesModel>(itemView) {

        /**
         * The layout's root must be a `SeriesView`, or this cast throws.
         */
        private val teaserView = itemView as SeriesView

        override fun bindItem(item: SeriesModel) {
            super.bindItem(item)

            ViewCompat.setTransitionName(teaserView.imageView, item.id)
            if (item.titleVisible) {
                teaserView.setTitle(item.name)
            } else {
                // An empty title is set rather than skipping the call, so a recycled view does not
                // keep an earlier item's title.
                teaserView.setTitle("")
            }


            // The 16x9 variant is tried first and the 1x1 one second; when neither exists, no load
            // is started.
            item.images.getImageWithFallback("aspect16x9", "aspect1x1")?.let {
                ImageLoader.loadImageWithPlaceholder(teaserView.imageView, it, DrawableResources.image_placeholder)
            }

            if (subtitleEnabled) {
                // An unknown channel gives a null subtitle, the same as when subtitles are
                // disabled.
                val channel = ChannelRegistry.findChannel(item.channel)
                teaserView.setSubtitle(channel?.name)
            } else {
                teaserView.setSubtitle(null)
            }
        }

        override fun onItemClick(item: SeriesModel) {
            listener.onImageClick(
                item,
                teaserView.imageView,
                item.images.getImageUrl("aspect16x9", teaserView.imageView.width)
            )
        }
    }

    companion object {

        fun create(
            listener: OnImageClickListener,
            @StyleRes theme: Int = StyleIds.Theme_TV,
            subtitleEnabled: Boolean = true,
            multiline: Boolean = true
        ): SeriesTeaserAdapter {
            // This factory passes -1 as the width and -2 as the height, not the constructor
            // defaults.
            return SeriesTeaserAdapter(
                listener,
                theme,
                subtitleEnabled,
                -1,
                -2
            )
        }

        fun createWithDefaultWidth(
            listener: OnImageClickListener,
            themeResId: Int,
            subtitleEnabled: Boolean
        ): SeriesTeaserAdapter {
            // This factory uses the standard `teaser_adapter_width` and the same -2 height as
            // `create`.
            return SeriesTeaserAdapter(
                listener,
                themeResId,
                subtitleEnabled,
                DimenRes2.teaser_adapter_width,
                -2
            )
        }
    }
}
