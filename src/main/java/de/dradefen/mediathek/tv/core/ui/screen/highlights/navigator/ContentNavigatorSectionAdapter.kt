/*
 * Shows a ContentNavigatorList as a titled horizontal row of navigator items. Each holder owns a
 * DelegateDiffAdapter with a single ContentNavigatorAdapter delegate, so the items are drawn by
 * that adapter and their clicks reach navigatorListener. Unlike teaser rows, the row height is
 * fixed by the contentHeight resource at construction and does not depend on the items. Visibility
 * follows the list's expanded flag, and the layout and theme can be swapped through the
 * constructor.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.navigator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.navigator.ContentNavigatorList
import app.media.tv.core.ui.base.R
import app.ui.imaging.RecyclerViewSetup
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

/**
 * Section-Adapter für Listen von Content-Navigatoren
 */
class ContentNavigatorSectionAdapter(
    private val navigatorListener: ContentNavigatorAdapter.ContentNavigatorListener,
    pool: RecyclerView.RecycledViewPool,
    @StyleRes private val themeResId: Int = R.style.Theme_TV,
    @DimenRes private val contentHeight: Int = R.dimen.content_navigator_height,
    @LayoutRes layoutId: Int = R.layout.content_list
) : TvSectionAdapter<ContentNavigatorList>(layoutId, pool) {

    /**
     * Returns true only for ContentNavigatorList instances.
     */
    override fun matchesItem(item: Any?): Boolean = item is ContentNavigatorList

    override fun createViewHolder(view: View): ContentNavigatorSectionViewHolder {
        return ContentNavigatorSectionViewHolder(view)
    }

    override fun createView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        // The ContextThemeWrapper styles the row with themeResId; attachToRoot is false so the
        // list can attach the view itself.
        val themedContext: Context = ContextThemeWrapper(parent.context, themeResId)
        val itemView: View = LayoutInflater.from(themedContext).inflate(layoutId, parent, false)
        return itemView
    }

    /**
     * Declared inner so it can reach the outer listener, theme, height resource, sectionConfig and
     * viewPool.
     */
    inner class ContentNavigatorSectionViewHolder(
        view: View
    ) : TvVisibilityViewHolder<ContentNavigatorList>(view, sectionConfig, viewPool) {

        private val adapter = DelegateDiffAdapter()
        private val gridView: BaseGridView = view.findViewById(R.id.teaserRecyclerView)
        private val titleView: TextView = view.findViewById(R.id.sectionTitleTextView)


        init {
            // The same themeResId goes to the item delegate, so the navigator items match the
            // row's theme.
            adapter.addDelegate(ContentNavigatorAdapter(navigatorListener, themeResId))
            gridView.adapter = adapter
            // Auto-measure is switched on before the fixed height is set and before the grid
            // defaults are applied.
            enableAutoMeasure()
            setHeightRes(contentHeight)
            RecyclerViewSetup.applyDefaults(gridView, true, true)
        }

        private fun enableAutoMeasure() {
            val layoutManager = gridView.layoutManager
            // If the grid has no layout manager yet, auto-measure is skipped without any error.
            if (layoutManager != null) layoutManager.isAutoMeasureEnabled = true
        }

        override fun bindItem(item: ContentNavigatorList) {
            super.bindSection(item)
            // Only the content description comes from the title here; the title view is still
            // exposed through getTargetView.
            itemView.contentDescription = item.title
        }

        override fun isVisibleFor(item: ContentNavigatorList): Boolean {
            // The row is visible only while the list's expanded flag is set.
            return item.expanded
        }

        override fun createAdapter(): RecyclerView.Adapter<*> {
            return adapter
        }

        override fun getRecyclerView(): RecyclerView {
            return gridView
        }

        override fun getTargetView(): View {
            return titleView
        }

        override fun configureItems(item: ContentNavigatorList) {
            // Without diffing, each bind replaces the whole item list; the height stays at the
            // value set in init.
            adapter.setItems(item.items, useDiff = false)
        }
    }
}
