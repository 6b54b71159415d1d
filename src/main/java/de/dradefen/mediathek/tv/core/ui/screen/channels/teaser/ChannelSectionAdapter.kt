/*
 * Provides a section type for a teaser list that renders a ChannelList. Each section holder owns a
 * nested grid of channel teasers, built from a DelegateDiffAdapter with a single
 * ChannelTeaserAdapter delegate. The click listener and the tracker given to this adapter pass
 * down to every teaser. The recycled view pool goes to the superclass. Binding a section runs the
 * superclass section binding, and configureItems loads the list's channels into the nested
 * adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels.teaser

import android.view.View
import android.widget.TextView
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.model.ChannelList
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

class ChannelSectionAdapter(
    private val sectionListener: ChannelTeaserAdapter.ChannelClickListener,
    pool: RecyclerView.RecycledViewPool,
    private val tracker: EventDispatcher
) : TvSectionAdapter<ChannelList>(LayoutIds.teaser_list_channel, pool) {

    /**
     * Only ChannelList instances match, so null and other types go to other delegates.
     */
    override fun matchesItem(item: Any?): Boolean {
        return item is ChannelList
    }

    override fun createViewHolder(itemView: View): ChannelSectionViewHolder {
        return ChannelSectionViewHolder(itemView)
    }

    /**
     * The holder is inner so it can reach sectionListener and tracker, along with sectionConfig
     * and viewPool from the enclosing adapter.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    inner class ChannelSectionViewHolder(itemView: View) :
        TvVisibilityViewHolder<ChannelList>(itemView, sectionConfig, viewPool) {

        private val gridView = itemView.findViewById<BaseGridView>(ViewIds.channelRecyclerView)
        private val titleView = itemView.findViewById<TextView>(ViewIds.channelSectionTitle)
        /**
         * Each holder creates its nested adapter once and reuses it for every section bound to it.
         */
        private val adapter = DelegateDiffAdapter()

        init {
            // The delegate is registered before the adapter is attached to the grid, so channel
            // items have a matching delegate from the start.
            adapter.addDelegate(ChannelTeaserAdapter(sectionListener, tracker))
            gridView.adapter = adapter
            RecyclerViewSetup.applyDefaults(gridView, true, true)
        }

        override fun getRecyclerView(): RecyclerView {
            return gridView
        }

        override fun getTargetView(): View {
            return titleView
        }

        /**
         * Calls the superclass bindSection rather than bindItem. It uses the list's key as the
         * section's accessibility description.
         */
        override fun bindItem(item: ChannelList) {
            super.bindSection(item)
            itemView.contentDescription = item.getKey()
        }

        /**
         * Returns the holder's existing adapter instead of creating a new one, so the delegate
         * registered in init stays in use.
         */
        override fun createAdapter(): RecyclerView.Adapter<*> {
            return adapter
        }

        override fun configureItems(item: ChannelList) {
            // Replaces the nested grid's items with the section's channels, passing false as the
            // second argument.
            adapter.setItems(item.channels, false)
        }
    }
}
