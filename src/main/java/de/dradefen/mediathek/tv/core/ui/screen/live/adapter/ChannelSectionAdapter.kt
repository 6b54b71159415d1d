/*
 * Shows a LiveChannelSection as a titled row whose channels sit in a nested horizontal grid. Each
 * ChannelSectionViewHolder owns one DelegateDiffAdapter holding a fixed-width ChannelLiveAdapter
 * that shares this adapter's click listener, theme and tracker. The holder exposes that grid,
 * adapter and title view to TvVisibilityViewHolder through its overrides. The section's expanded
 * flag decides visibility, and configureItems hands the section's items to the diff adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import live.model.LiveChannelSection
import app.common.ui.tv.shared.core.R
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

class ChannelSectionAdapter(
    private val channelListener: ChannelLiveAdapter.ChannelLiveClickListener,
    pool: RecyclerView.RecycledViewPool,
    private val themeResId: Int = R.style.Theme_TV,
    private val tracker: EventDispatcher
) : TvSectionAdapter<LiveChannelSection>(
    R.layout.teaser_list_channel_live, pool) {

    // The section model class serves as the view type
    override fun getViewType() = LiveChannelSection::class.hashCode()

    override fun createView(parent: ViewGroup, viewType: Int): View {
        // Inflating through a ContextThemeWrapper applies themeResId to the section layout.
        val inflatered = LayoutInflater.from(ContextThemeWrapper(parent.context, themeResId))
        return inflatered.inflate(viewType, parent, false)
    }

    override fun matchesItem(item: Any?) = item is LiveChannelSection

    override fun createViewHolder(view: View) = ChannelSectionViewHolder(view)

    inner class ChannelSectionViewHolder(view: View)
        : TvVisibilityViewHolder<LiveChannelSection>(view, sectionConfig, viewPool) {

        private val channelRecyclerView: BaseGridView = view.findViewById(R.id.channelRecyclerView)
        private val sectionTitleView: TextView = view.findViewById(R.id.sectionTitleTextView)
        private val diffAdapter: DelegateDiffAdapter = DelegateDiffAdapter()

        // The delegate and adapter are set once per holder, and later binds only swap items, so
        // the nested grid and its ChannelLiveAdapter are reused across sections.
        init {
            diffAdapter.addDelegate(ChannelLiveAdapter.createFixedWidth(
                channelListener, themeResId, tracker))
            channelRecyclerView.adapter = diffAdapter
            RecyclerViewSetup.applyDefaults(channelRecyclerView, true, true)
        }

        // Only the title is set here; the channel list is filled separately in configureItems.
        override fun bindItem(item: LiveChannelSection) {
            super.bindSection(item)
            sectionTitleView.text = item.title
        }

        // A collapsed section, with expanded false, is reported as not visible.
        override fun isVisibleFor(item: LiveChannelSection): Boolean {
            return item.expanded
        }

        override fun configureItems(item: LiveChannelSection) {
            diffAdapter.setItems(item.items, false)
        }

        override fun getRecyclerView(): RecyclerView {
            return channelRecyclerView
        }

        override fun createAdapter(): RecyclerView.Adapter<*> {
            return diffAdapter
        }

        override fun getTargetView(): View {
            return sectionTitleView
        }
    }
}
