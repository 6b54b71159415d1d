/*
 * Shows a single ContentNavigator as a themed item with its title and passes clicks to a
 * ContentNavigatorListener. The adapter matches items by type and inflates content_navigator_view
 * under themeResId. Each holder sets the title after the base bind, and on a click it hands the
 * item it currently holds to the listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.navigator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import app.navigator.ContentNavigator
import app.media.tv.core.ui.base.R
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

class ContentNavigatorAdapter(
    private val listener: ContentNavigatorListener,
    @StyleRes private val themeResId: Int = R.style.Theme_TV
) : DelegateSectionAdapter<ContentNavigator>(R.layout.content_navigator_view) {

    /**
     * Returns true only for ContentNavigator instances.
     */
    override fun matchesItem(item: Any?): Boolean = item is ContentNavigator

    override fun createSectionHolder(view: View): ContentNavigatorViewHolder {
        return ContentNavigatorViewHolder(view)
    }

    override fun createView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        val themedContext: Context = ContextThemeWrapper(parent.context, themeResId)
        val itemView: View = LayoutInflater.from(themedContext).inflate(layoutId, parent, false)
        return itemView
    }

    inner class ContentNavigatorViewHolder(
        itemView: View
    ) : TvItemViewHolder<ContentNavigator>(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.content_navigator_title)

        override fun bindItem(item: ContentNavigator) {
            // The base bind runs first, and onItemClick later reads the bound item back through
            // getItem().
            super.bindItem(item)
            titleView.text = item.title
        }

        override fun onItemClick(item: ContentNavigator) {
            // Uses getItem() rather than the parameter; if no item is bound, the null result means
            // the listener is not called.
            getItem()?.let { listener.onItemSelected(it) }
        }
    }

    /**
     * ContentNavigatorSectionAdapter passes its navigatorListener in as this single callback.
     */
    interface ContentNavigatorListener {
        fun onItemSelected(item: ContentNavigator)
    }
}
