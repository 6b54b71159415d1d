/*
 * Renders any SettingItem as a text row and keeps the focused row marked as selected. The adapter
 * stores the last focused position and view. Gaining focus clears the old view's selected flag and
 * sets the new one. Binding recomputes the flag from the stored position, so recycled views show
 * the right state.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import io.cabriole.lista.ListaSectionViewHolder

class TextSettingAdapter :
    DelegateSectionAdapter<SettingItem>(LayoutIds.settings_text) {

    /**
     * Stays NO_POSITION until a row first gains focus, so until then no bound row is marked
     * selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var selectedView: View? = null

    override fun matchesItem(item: Any?): Boolean {
        return item is SettingItem
    }

    override fun createSectionHolder(view: View): ListaSectionViewHolder<SettingItem> {
        return TextSettingViewHolder(view)
    }

    inner class TextSettingViewHolder(view: View) : TvItemViewHolder<SettingItem>(view) {

        private val titleView: TextView = view.findViewById(ViewIds.settingTextTextView)

        override fun onFocusGained() {
            super.onFocusGained()
            selectedView?.isSelected = false
            selectedPosition = adapterPosition
            itemView.isSelected = true
            selectedView = itemView
        }

        override fun bindItem(item: SettingItem) {
            super.bindItem(item)
            // A recycled holder may still carry the flag from an earlier row. For example, with a
            // stored position of 3, only the holder bound at position 3 ends up selected.
            itemView.isSelected = selectedPosition == adapterPosition
            titleView.text = item.title
        }
    }
}
