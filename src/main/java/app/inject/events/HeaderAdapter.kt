/*
 * Renders HeaderModel items as section headers, writing each title into headerTitleTextView. It
 * uses the list_header layout unless another layout is passed in.
 */
package app.inject.events

import android.view.View
import android.widget.TextView
import app.common.HeaderModel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionViewHolder

class HeaderAdapter(layoutRes: Int = LayoutIds.list_header) : DelegateSectionAdapter<HeaderModel>(layoutRes) {

    /**
     * The type check is the only matching rule, so every HeaderModel matches whatever its content.
     */
    override fun matchesItem(item: Any): Boolean {
        return item is HeaderModel
    }

    override fun createSectionHolder(view: View): HeaderViewHolder {
        return HeaderViewHolder(view)
    }

    inner class HeaderViewHolder(view: View) : DelegateSectionViewHolder<HeaderModel>(view) {

        private val textView: TextView = itemView.findViewById(ViewIds.headerTitleTextView)

        /**
         * The base bindItem runs before the title is set.
         */
        override fun bindItem(item: HeaderModel) {
            super.bindItem(item)
            textView.text = item.title
        }
    }
}
