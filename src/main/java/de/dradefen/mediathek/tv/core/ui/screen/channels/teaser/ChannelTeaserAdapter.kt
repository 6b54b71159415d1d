/*
 * Renders a single Channel as a ChannelView teaser inside a channel section. A click forwards the
 * channel to ChannelClickListener and then logs a teaser click with the holder's adapter position.
 * Binding sets accessibility descriptions and the white icon, and resets the background to the
 * default channel colour. Gaining focus switches the background to the channel's focus colour, and
 * losing focus restores the default.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels.teaser

import android.view.View
import androidx.core.content.ContextCompat
import app.model.Channel
import app.resource.ids.ColorIds
import app.resource.ids.LayoutIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.ChannelView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

class ChannelTeaserAdapter(private val listener: ChannelClickListener, private val tracker: EventDispatcher) :
    DelegateSectionAdapter<Channel>(LayoutIds.teaser_adapter_channel) {

    /**
     * Only Channel instances match, so null returns false.
     */
    override fun matchesItem(item: Any?): Boolean {
        return item is Channel
    }

    override fun createSectionHolder(itemView: View): ChannelTeaserViewHolder {
        return ChannelTeaserViewHolder(itemView)
    }

    interface ChannelClickListener {
        fun onChannelClick(channel: Channel)
    }

    inner class ChannelTeaserViewHolder(itemView: View) : TvItemViewHolder<Channel>(itemView) {

        /**
         * The teaser layout's root view must be a ChannelView, otherwise this cast throws
         * ClassCastException when the holder is created.
         */
        private val channelView = itemView as ChannelView

        override fun onItemClick(item: Channel) {
            // The listener runs before tracking. adapterPosition can be RecyclerView.NO_POSITION
            // (-1) when the holder is no longer bound to a position.
            listener.onChannelClick(item)
            tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_CLICK, adapterPosition, item)
        }

        /**
         * After the superclass step, logs a teaser view event for the bound item, if there is one.
         */
        override fun g() {
            super.g()
            item?.let {
                tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_VIEW, adapterPosition, it)
            }
        }

        override fun onFocusGained() {
            super.onFocusGained()
            item?.let {
                // A focusColor of 0 falls back to channel_background, while any other value is
                // resolved as a colour resource. A channel with focusColor 0 therefore keeps the
                // default colour on focus.
                val color = if (it.focusColor != 0) it.focusColor else ColorIds.channel_background
                channelView.setChannelBackgroundColor(ContextCompat.getColor(itemView.context, color))
            }
        }

        override fun onFocusLost() {
            super.onFocusLost()
            // Restores the default background that bindItem also applies.
            bindBackgroundColor()
        }

        private fun bindBackgroundColor() {
            channelView.setChannelBackgroundColor(ContextCompat.getColor(itemView.context, ColorIds.channel_background))
        }

        override fun bindItem(item: Channel) {
            super.bindItem(item)
            // The channel id serves as the accessibility description for both the teaser and its
            // image.
            itemView.contentDescription = item.id
            channelView.imageView.contentDescription = item.id
            // Resetting here means a reused holder starts with the default colour, whatever focus
            // state it had before.
            bindBackgroundColor()
            channelView.setChannelIconResource(item.whiteIcon)
        }
    }
}
