/*
 * Renders a LiveVideoModel as a teaser card showing a channel badge, start and end time, title,
 * and an image loaded from its imageUrl. createView inflates the themed layout and sizes it, and
 * LiveMediaViewHolder binds the fields. A click passes the model, its imageUrl unchanged and the
 * image view to LiveMediaClickListener. Unlike the other teaser adapters here, it takes no
 * EventDispatcher, so neither views nor clicks are logged. The Factory's only variant fills the
 * parent's width and uses the content's height.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import live.model.LiveVideoModel
import app.common.ui.tv.shared.core.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.ChannelView
import de.dradefen.ardmediathek.styling.widget.teaser.LiveMediaView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

/**
 * width and height accept a layout constant or a dimension resource id; the defaults give a card
 * sized by teaser_adapter_width with content height.
 */
class LiveMediaAdapter(
    private val listener: LiveMediaClickListener,
    @param:StyleRes private val themeResId: Int = R.style.Theme_TV,
    private val width: Int = R.dimen.teaser_adapter_width,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : DelegateSectionAdapter<LiveVideoModel>(
    R.layout.teaser_adapter_video_live) {

    override fun createView(parent: ViewGroup, viewType: Int): View {
        val inflater = LayoutInflater.from(ContextThemeWrapper(parent.context, themeResId))
        val view = inflater.inflate(viewType, parent, false)

        ViewStyles.setLayoutSize(view, width, height)
        return view
    }

    override fun matchesItem(item: Any?) = item is LiveVideoModel

    override fun createSectionHolder(view: View) = LiveMediaViewHolder(view)

    interface LiveMediaClickListener {
        fun onImageClick(media: LiveVideoModel, imageUrl: String, imageView: View)
    }

    inner class LiveMediaViewHolder(view: View) : TvItemViewHolder<LiveVideoModel>(view) {
        private val teaserView = view as LiveMediaView
        /**
         * Cached once per holder, since the teaser view does not change during the holder's
         * lifetime.
         */
        private val channelView: ChannelView = teaserView.channelView

        private fun bindChannel(item: LiveVideoModel) {
            val channel = ChannelRegistry.findChannel(item.channelId)

            // Unknown channels clear the icon and hide the badge, so a recycled holder keeps no
            // earlier icon; known channels prefer cornerIcon and use whiteIcon when cornerIcon is
            // 0.
            if (channel == null) {
                channelView.setChannelIcon(null)
                channelView.visibility = View.GONE
            } else {
                channelView.visibility = View.VISIBLE
                if (channel.cornerIcon != 0) {
                    channelView.setChannelIconResource(channel.cornerIcon)
                } else {
                    channelView.setChannelIconResource(channel.whiteIcon)
                }
            }
        }

        override fun bindItem(item: LiveVideoModel) {
            super.bindItem(item)
            teaserView.contentDescription = item.channelName
            bindChannel(item)
            teaserView.setTimeRange(item.startTime.time, item.endTime.time)
            teaserView.setTitle(item.title)
            // Unlike the other adapters, the image comes from a single URL with no aspect
            // selection.
            ImageLoader.loadUrlWithPlaceholder(teaserView.imageView, item.imageUrl, R.drawable.image_placeholder)
        }

        override fun onItemClick(item: LiveVideoModel) {
            listener.onImageClick(item, item.imageUrl, teaserView.imageView)
        }
    }

    companion object Factory {
        fun create(listener: LiveMediaClickListener,
                @StyleRes themeResId: Int = R.style.Theme_TV): LiveMediaAdapter {
            return LiveMediaAdapter(listener, themeResId,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
