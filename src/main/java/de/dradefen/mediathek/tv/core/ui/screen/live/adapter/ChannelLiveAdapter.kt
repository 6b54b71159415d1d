/*
 * Renders a LiveChannel as a teaser card inside a delegate list: createView inflates the themed
 * layout and sizes it, ChannelLiveViewHolder fills in the description, the 16:9 image and the
 * channel badge, and a click goes to ChannelLiveClickListener with an image URL sized to the card.
 * The same EventDispatcher logs a view event when the holder is shown and a click event on each
 * click, both tagged with the adapter position. The Factory builds three sizing variants, which
 * differ only in the width and height handed to ViewStyles.setLayoutSize.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import live.model.LiveChannel
import app.common.ui.tv.shared.core.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.ChannelLiveView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

/**
 * width and height each take either a layout constant such as MATCH_PARENT or a dimension resource
 * id, and are passed unchanged to ViewStyles.setLayoutSize for every view created.
 */
class ChannelLiveAdapter(
    private val listener: ChannelLiveClickListener,
    @param:StyleRes private val themeResId: Int = R.style.Theme_TV,
    private val width: Int = R.dimen.teaser_adapter_width,
    private val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private val tracker: EventDispatcher
) : DelegateSectionAdapter<LiveChannel>(
    R.layout.teaser_adapter_channel_live) {

    override fun createView(parent: ViewGroup, viewType: Int): View {
        // Wrapping the parent context with themeResId gives the inflated card this adapter's theme
        // rather than the host's; viewType is inflated directly as the layout resource.
        val inflater = LayoutInflater.from(ContextThemeWrapper(parent.context, themeResId))
        val view = inflater.inflate(viewType, parent, false)

        ViewStyles.setLayoutSize(view, width, height)
        return view
    }

    override fun matchesItem(item: Any?) = item is LiveChannel

    override fun createSectionHolder(view: View) = ChannelLiveViewHolder(view)

    interface ChannelLiveClickListener {
        fun onImageClick(channel: LiveChannel, imageUrl: String, imageView: View)
    }

    inner class ChannelLiveViewHolder(view: View) : TvItemViewHolder<LiveChannel>(view) {
        private val teaserView = view as ChannelLiveView

        // Reports the teaser impression once the holder is shown
        override fun g() {
            super.g()
            // item stays null until bindItem has run, so no view event is logged for an unbound
            // holder.
            item?.let {
                tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_VIEW, adapterPosition, it)
            }
        }

        override fun bindItem(item: LiveChannel) {
            super.bindItem(item)

            teaserView.contentDescription = item.longName
            // If the channel has no aspect16x9 image, no load is started.
            item.images.getImage("aspect16x9")?.let { ImageLoader.loadWithPlaceholder(teaserView.imageView, it) }

            val channelView = teaserView.channelView
            val channel = ChannelRegistry.findChannel(item.channelId)

            // A channel whose cornerIcon is 0 falls back to its white icon; for example,
            // cornerIcon 0 with a set whiteIcon shows the white icon.
            if (channel != null) {
                channelView.visibility = View.VISIBLE
                if (channel.cornerIcon != 0) {
                    channelView.setChannelIconResource(channel.cornerIcon)
                } else {
                    channelView.setChannelIconResource(channel.whiteIcon)
                }
            } else {
                // Unknown channels hide the badge and clear its icon, so a recycled holder shows
                // no icon left over from an earlier channel.
                channelView.visibility = View.GONE
                channelView.setChannelIcon(null)
            }
        }

        override fun onItemClick(item: LiveChannel) {
            // The image view's current pixel width is passed so that the URL matches the displayed
            // size.
            val width = teaserView.imageView.width
            listener.onImageClick(item, item.images.getImageUrl("aspect16x9", width), teaserView.imageView)
            tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_CLICK, adapterPosition, item)
        }
    }

    companion object Factory {
        fun createFullWidth(listener: ChannelLiveClickListener,
                @StyleRes themeResId: Int = R.style.Theme_TV,
                tracker: EventDispatcher): ChannelLiveAdapter {
            return ChannelLiveAdapter(listener, themeResId,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = R.dimen.teaser_adapter_height,
                tracker = tracker)
        }

        fun createFixedWidth(listener: ChannelLiveClickListener,
                @StyleRes themeResId: Int,
                tracker: EventDispatcher): ChannelLiveAdapter {
            return ChannelLiveAdapter(listener, themeResId,
                width = R.dimen.teaser_adapter_width,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                tracker = tracker)
        }

        /**
         * Passes width and height by position, giving MATCH_PARENT width and WRAP_CONTENT height.
         */
        fun createFillParent(listener: ChannelLiveClickListener,
                @StyleRes themeResId: Int = R.style.Theme_TV,
                tracker: EventDispatcher): ChannelLiveAdapter {
            return ChannelLiveAdapter(listener, themeResId,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, tracker = tracker)
        }
    }
}
