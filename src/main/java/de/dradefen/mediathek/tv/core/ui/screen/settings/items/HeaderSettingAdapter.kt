/*
 * Renders section headers in the settings list. The adapter claims HeaderModel items and builds
 * one view holder for each inflated settings_header view. On each bind, that holder writes the
 * model's title into its text view.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import android.view.View
import android.widget.TextView
import app.common.HeaderModel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionViewHolder

class HeaderSettingAdapter : DelegateSectionAdapter<HeaderModel>(LayoutIds.settings_header) {

    override fun matchesItem(item: Any?): Boolean {
        // A null item fails the type check, so it returns false just like any other non-header
        // type.
        return item is HeaderModel
    }

    override fun createSectionHolder(view: View): HeaderSettingViewHolder {
        return HeaderSettingViewHolder(view)
    }

    inner class HeaderSettingViewHolder(view: View) : DelegateSectionViewHolder<HeaderModel>(view) {

        /**
         * Looked up once per holder, so a rebind only replaces the text.
         */
        private val textView = view.findViewById<TextView>(ViewIds.settingSectionTextView)

        override fun bindItem(item: HeaderModel) {
            super.bindItem(item)
            textView.text = item.title
        }
    }
}
