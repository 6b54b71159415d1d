/*
 * Renders the single ARD entry of the channel list, remembers whether it is highlighted, and
 * reports clicks to the channel listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.View
import app.model.Channel
import app.resource.ids.LayoutIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import io.cabriole.lista.ListaSectionViewHolder

private const val LAYOUT = LayoutIds.alphabet_all_adapter

class ArdAdapter(
    private val listener: AlphabetChannelView.ChannelSelectListener
) : DelegateSectionAdapter<Channel>(LAYOUT) {

    /**
     * Starts true, so ARD shows as selected until setSelected(false) is called and the row is
     * rebound.
     */
    private var selected = true

    override fun matchesItem(item: Any): Boolean {
        // The complement of ChannelAdapter's check, so each Channel goes to exactly one of the two
        // delegates.
        return item is Channel && item.id == "ard"
    }

    override fun createSectionHolder(itemView: View): ListaSectionViewHolder<Channel> {
        return ArdViewHolder(itemView)
    }

    fun setSelected(selected: Boolean) {
        // Only stores the flag; the caller must rebind the row for the change to show.
        this.selected = selected
    }

    inner class ArdViewHolder(itemView: View) : TvItemViewHolder<Channel>(itemView) {

        override fun bindItem(item: Channel) {
            super.bindItem(item)
            itemView.isSelected = selected
        }

        override fun onItemClick(item: Channel) {
            listener.onChannelSelected(item)
            itemView.isSelected = true
            selected = true
        }

    }

}
