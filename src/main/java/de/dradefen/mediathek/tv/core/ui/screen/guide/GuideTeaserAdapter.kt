/*
 * Shows a single GuideItem in a GuideTeaserView and passes clicks on it to the listener given at
 * construction. The holder casts its item view, so the root of guide_teaser_adapter must be a
 * GuideTeaserView.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.view.View
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.GuideTeaserView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import guide.model.GuideItem
import lib.media.tv.app.core.ui.R

class GuideTeaserAdapter(
    /**
     * Listener, welcher Klicks verarbeitet
     */
    val listener: OnTeaserClickListener
) : DelegateSectionAdapter<GuideItem>(R.layout.guide_teaser_adapter) {

    override fun matchesItem(item: Any): Boolean = item is GuideItem

    override fun createSectionHolder(itemView: View): TeaserViewHolder {
        return TeaserViewHolder(itemView)
    }

    inner class TeaserViewHolder(itemView: View) : TvItemViewHolder<GuideItem>(itemView) {

        /**
         * The cast throws ClassCastException if the inflated root view is any other type.
         */
        private val teaserView: GuideTeaserView = itemView as GuideTeaserView

        override fun bindItem(item: GuideItem) {
            super.bindItem(item)

            // The title also serves as the content description for accessibility services.
            itemView.contentDescription = item.title
            teaserView.setTime(item.date)
            teaserView.setTitle(item.title)
            teaserView.setClips(item.clips)
        }

        override fun onItemClick(item: GuideItem) {
            listener.onTeaserClicked(item)
        }
    }

    /**
     * Implemented by the screen that opens a program when its teaser is clicked.
     */
    interface OnTeaserClickListener {
        fun onTeaserClicked(item: GuideItem)
    }

}
