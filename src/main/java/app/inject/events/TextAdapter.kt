/*
 * Renders TextModel items with the list_text layout. Each title goes into one TextView, where
 * e-mail addresses and web URLs become clickable links.
 */
package app.inject.events

import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import app.common.TextModel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionViewHolder

class TextAdapter : DelegateSectionAdapter<TextModel>(LayoutIds.list_text) {

    override fun matchesItem(item: Any): Boolean {
        return item is TextModel
    }

    override fun createSectionHolder(view: View): TextViewHolder {
        return TextViewHolder(view)
    }

    inner class TextViewHolder(view: View) : DelegateSectionViewHolder<TextModel>(view) {

        private val titleView: TextView = view.findViewById(ViewIds.infoTitleTextView)

        override fun bindItem(item: TextModel) {
            super.bindItem(item)
            titleView.text = item.title
            // This runs after the text is set because addLinks scans the text the view currently
            // holds, so each bind links the new title.
            LinkifyCompat.addLinks(titleView, Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS)
        }
    }
}
