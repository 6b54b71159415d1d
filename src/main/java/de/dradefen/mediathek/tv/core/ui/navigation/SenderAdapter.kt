/*
 * Supplies the rows of the drawer's channel list. This section delegate claims Channel items,
 * inflates navigation_sender_item for each, shows the channel name and passes clicks to the
 * listener given at construction.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.view.View
import android.widget.TextView

import app.model.Channel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds

import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

class SenderAdapter constructor(val listener: SenderSelectionListener):
    DelegateSectionAdapter<Channel>(LayoutIds.navigation_sender_item) {

    override fun createSectionHolder(itemView: View): SenderViewHolder {
        return SenderViewHolder(itemView)
    }

    /**
     * Claims an item only if it is a Channel; null and other types return false.
     */
    override fun matchesItem(item: Any?): Boolean {
        return item is Channel
    }

    inner class SenderViewHolder constructor(itemView: View) : TvItemViewHolder<Channel>(itemView) {
        private val senderTextView: TextView = itemView.findViewById(ViewIds.navigation_sender_item_text)
        /**
         * Returning null gives these rows no focus effect.
         */
        override fun createFocusEffect(): FocusEffect? {
            return null
        }

        /**
         * In NavigationDrawer this listener reports the channel and closes the list.
         */
        override fun onItemClick(item: Channel) {
            listener.onSenderSelected(item)
        }

        override fun bindItem(item: Channel) {
            super.bindItem(item)
            senderTextView.text = item.name
        }
    }

    interface SenderSelectionListener {
        fun onSenderSelected(channel: Channel)
    }
}
