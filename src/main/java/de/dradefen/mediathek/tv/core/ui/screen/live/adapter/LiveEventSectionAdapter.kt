/*
 * Shows a LiveEventSection as a titled row of live events in a nested horizontal grid, built the
 * same way as the channel section adapter. Each holder owns a DelegateDiffAdapter with one
 * fixed-width CompilationAdapter delegate built from this adapter's listener, theme and tracker.
 * The holder hands the grid, adapter and title view to TvVisibilityViewHolder through its
 * overrides. The expanded flag decides visibility, and configureItems passes the section's events
 * to the diff adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import live.model.LiveEventSection
import app.common.ui.tv.shared.core.R
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

class LiveEventSectionAdapter(
    private val listener: CompilationAdapter.CompilationClickListener,
    pool: RecyclerView.RecycledViewPool,
    @param:StyleRes private val themeResId: Int = R.style.Theme_TV,
    private val tracker: EventDispatcher
) : TvSectionAdapter<LiveEventSection>(
    R.layout.teaser_list_live_event, pool) {

    /**
     * There is no createView override here, so inflation of teaser_list_live_event is inherited
     * from TvSectionAdapter.
     */
    override fun matchesItem(item: Any?) = item is LiveEventSection

    override fun createViewHolder(view: View) = LiveEventSectionViewHolder(view)

    inner class LiveEventSectionViewHolder(view: View)
        : TvVisibilityViewHolder<LiveEventSection>(view, sectionConfig, viewPool) {

        private val sectionTitleView: TextView = view.findViewById(R.id.sectionTitleTextView)
        private val liveEventRecyclerView: BaseGridView = view.findViewById(R.id.liveEventRecyclerView)
        private val diffAdapter: DelegateDiffAdapter = DelegateDiffAdapter()

        // This setup runs once per holder; rebinding a different section only replaces the diff
        // adapter's items.
        init {
            diffAdapter.addDelegate(
                CompilationAdapter.createFixedWidth(
                    listener, themeResId, tracker = tracker))
            RecyclerViewSetup.applyDefaults(liveEventRecyclerView, true, true)
            liveEventRecyclerView.adapter = diffAdapter
        }

        // The title is set here; the events reach the grid through configureItems.
        override fun bindItem(item: LiveEventSection) {
            super.bindSection(item)
            sectionTitleView.text = item.title
        }

        // Collapsed sections, with expanded false, are reported as not visible.
        override fun isVisibleFor(item: LiveEventSection): Boolean {
            return item.expanded
        }

        override fun configureItems(item: LiveEventSection) {
            diffAdapter.setItems(item.items, false)
        }

        override fun getRecyclerView(): RecyclerView {
            return liveEventRecyclerView
        }

        override fun createAdapter(): RecyclerView.Adapter<*> {
            return diffAdapter
        }

        override fun getTargetView(): View {
            return sectionTitleView
        }
    }
}
