/*
 * Shows a slide's title and subtitle as a text-only theme stage entry, chosen by the section
 * adapter for any SlideModel item.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.View
import android.widget.TextView
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import app.content.model.SlideModel
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.tv.app.shared.core.R

class ThemeStageAdapter : DelegateSectionAdapter<SlideModel>(
    R.layout.theme_stage_adapter
) {
    override fun matchesItem(item: Any?): Boolean {
        return item is SlideModel
    }

    override fun createSectionHolder(view: View) = ThemeStageViewHolder(view)

    inner class ThemeStageViewHolder(view: View) : TvItemViewHolder<SlideModel>(view) {
        private val titleView: TextView = itemView.findViewById(R.id.themeStageTitleTextView)
        private val descView: TextView = itemView.findViewById(R.id.themeStageDescTextView)

        // Only the two texts are bound: this holder overrides no click or tracking handling.
        // Because createFocusEffect returns null, the holder gets no focus effect.
        override fun bindItem(item: SlideModel) {
            super.bindItem(item)

            titleView.text = item.title
            descView.text = item.subtitle
        }

        override fun createFocusEffect(): FocusEffect? {
            return null
        }
    }

}
