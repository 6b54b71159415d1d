/*
 * Renders every non-ARD channel with its white icon and keeps one row highlighted, tracked by
 * adapter position. A click marks the clicked view directly. It then rebinds the previously
 * highlighted row through the host adapter, so that row's bind sees it is no longer selected.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.Channel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import io.cabriole.lista.ListaSectionViewHolder

private const val LAYOUT = LayoutIds.alphabet_channel_adapter

class ChannelAdapter(
    private val host: DelegateDiffAdapter,
    private val listener: AlphabetChannelView.ChannelSelectListener
): DelegateSectionAdapter<Channel>(LAYOUT) {

    /**
     * Adapter position of the highlighted channel, or NO_POSITION when no channel is highlighted.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun matchesItem(item: Any): Boolean {
        return item is Channel && item.id != "ard"
    }

    override fun createSectionHolder(itemView: View): ListaSectionViewHolder<Channel> {
        return ChannelViewHolder(itemView)
    }

    fun clearSelection() {
        val lastPosition = selectedPosition
        // Nothing to rebind when no row is highlighted.
        if (lastPosition != RecyclerView.NO_POSITION) {
            selectedPosition = RecyclerView.NO_POSITION
            host.notifyItemChanged(lastPosition)
        }
    }

    inner class ChannelViewHolder(itemView: View) : TvItemViewHolder<Channel>(itemView) {

        private val imageView: ImageView = itemView.findViewById(ViewIds.alphabetChannelImageView)

        override fun bindItem(item: Channel) {
            super.bindItem(item)
            imageView.setImageResource(item.whiteIcon)
            itemView.isSelected = adapterPosition == selectedPosition
        }

        override fun onItemClick(item: Channel) {
            val lastPosition = selectedPosition
            itemView.isSelected = true
            selectedPosition = adapterPosition

            // Example: with row 3 highlighted, clicking row 5 stores 5 and rebinds row 3, which
            // then binds as unselected. Clicking row 3 again rebinds it, and it stays selected.
            if (lastPosition != RecyclerView.NO_POSITION) {
                host.notifyItemChanged(lastPosition)
            }

            listener.onChannelSelected(item)
        }

    }

}
