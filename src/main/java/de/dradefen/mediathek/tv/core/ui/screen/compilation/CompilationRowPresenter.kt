/*
 * Presents each CompilationListModel as a section row with a title and a nested grid of
 * compilation items. The presenter inflates row views under its theme wrapper and creates one
 * CompilationViewHolder per row. Each holder owns its own DelegateDiffAdapter, which is wired once
 * in init. The same instance is returned from createAdapter and filled in configureItems, so the
 * base TvVisibilityViewHolder and the holder work on one adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.content.model.CompilationListModel
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.resource.ids.ViewIds
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter

/**
 * Creates Compilation rows.
 */
class CompilationRowPresenter(
    private val callbacks: CompilationAdapter.ClickListener,
    private val layoutId: Int = StyleIds.Theme_TV,
    private val trackingEvents: EventDispatcher
) : TvSectionAdapter<CompilationListModel>(
    LayoutIds.teaser_list_compilations,
) {

    /**
     * The viewType is used directly as the layout resource to inflate. Wrapping the parent context
     * with layoutId makes the row views take that theme instead of the parent's. Because layoutId
     * has a default and trackingEvents does not, callers that omit layoutId must pass
     * trackingEvents by name.
     */
    override fun createView(viewGroup: ViewGroup, viewType: Int): View {
        val layoutInflater = LayoutInflater.from(ContextThemeWrapper(viewGroup.context, layoutId))
        return layoutInflater.inflate(viewType, viewGroup, false)
    }

    /**
     * Only CompilationListModel items are claimed; anything else is rejected.
     */
    override fun matchesItem(item: Any?): Boolean {
        return item is CompilationListModel
    }

    override fun createViewHolder(view: View): CompilationViewHolder {
        return CompilationViewHolder(view)
    }

    inner class CompilationViewHolder(
        view: View
    ) : TvVisibilityViewHolder<CompilationListModel>(view, sectionConfig, viewPool) {
        private val recyclerView = itemView.findViewById<BaseGridView>(ViewIds.compilationRecyclerView)
        private val titleView = itemView.findViewById<TextView>(ViewIds.sectionTitleTextView)
        private val adapter = DelegateDiffAdapter()

        init {
            // Shared grid defaults are applied before the adapter is attached.
            RecyclerViewSetup.applyDefaults(recyclerView, true, true)
            adapter.addDelegate(
                CompilationAdapter.createForCompilation(callbacks, layoutId, trackingEvents)
            )
            recyclerView.adapter = adapter
        }

        override fun bindItem(item: CompilationListModel) {
            // The base class binds the section first. The content description then mirrors the
            // title for accessibility.
            super.bindSection(item)
            itemView.contentDescription = item.title
            titleView.text = item.title
        }

        override fun getTargetView(): View = titleView

        /**
         * A compilation whose expanded flag is false is reported as not visible to the base
         * holder.
         */
        override fun isVisibleFor(item: CompilationListModel): Boolean = item.expanded

        override fun getRecyclerView(): RecyclerView = recyclerView

        override fun configureItems(item: CompilationListModel) {
            // Replaces the nested list with the model's items through the diff adapter.
            adapter.setItems(item.items, false)
        }

        override fun createAdapter(): RecyclerView.Adapter<*> = adapter
    }
}
