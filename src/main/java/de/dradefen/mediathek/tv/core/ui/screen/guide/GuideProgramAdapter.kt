/*
 * Shows one GuideSection per row of the guide grid, each row holding a channel icon and a nested
 * vertical list of program teasers. Each row holder owns a DelegateDiffAdapter whose single
 * delegate is a GuideTeaserAdapter, so teaser clicks from every row reach the clickListener given
 * here. bindItem binds the section, looks up the channel by the section id and fades in the first
 * row while its inner list is still empty. configureItems then pushes the section's items into
 * that inner adapter.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvGridItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import guide.model.GuideSection
import lib.media.tv.app.core.ui.R
import app.ui.imaging.RecyclerViewSetup

class GuideProgramAdapter(
    pool: RecyclerView.RecycledViewPool,
    val clickListener: GuideTeaserAdapter.OnTeaserClickListener
) :
    TvSectionAdapter<GuideSection>(R.layout.guide_program_adapter, pool) {

    override fun matchesItem(item: Any): Boolean = item is GuideSection

    override fun createViewHolder(itemView: View): ProgramViewHolder {
        return ProgramViewHolder(itemView)
    }

    inner class ProgramViewHolder(itemView: View) : TvGridItemViewHolder<GuideSection>(
        itemView, sectionConfig, viewPool
    ) {

        private val channelImage: ImageView = itemView.findViewById(R.id.guideChannelImageView)
        private val programList: TvVerticalRecyclerView = itemView.findViewById(R.id.guideListRecyclerView)
        private val programAdapter: DelegateDiffAdapter =
            DelegateDiffAdapter().apply {
                addDelegate(GuideTeaserAdapter(clickListener))
            }

        init {
            val layoutParams = itemView.layoutParams
            // Each row is as wide as the screen width divided by 2.25: a 1920 px wide display
            // gives 853 px, so a little over two rows fit side by side.
            layoutParams.width = (itemView.resources.displayMetrics.widthPixels / 2.25).toInt()
            itemView.layoutParams = layoutParams
            programList.adapter = programAdapter
            programList.setScrollMinIntervalMs(0L)
            RecyclerViewSetup.applyDefaults(programList, false, false)
        }

        override fun getRecyclerView(): RecyclerView = programList

        override fun createAdapter(): RecyclerView.Adapter<*> = programAdapter

        override fun bindItem(item: GuideSection) {
            super.bindSection(item)
            // If no channel matches the section id, the icon and content description keep whatever
            // they held before.
            ChannelRegistry.findChannel(item.id)?.let {
                itemView.contentDescription = it.id
                channelImage.setImageResource(it.whiteIcon)
            }

            // Wenn der Adapter der ersten Zeile noch leer ist, werden Kanalbild und Liste eingeblendet.
            if (programAdapter.itemCount == 0 && adapterPosition == 0) {
                channelImage.alpha = 0f
                programList.alpha = 0f
                // ViewPropertyAnimator starts on its own, so both views go from alpha 0 to fully
                // opaque over 1000 ms without a start() call.
                channelImage.animate().alpha(1f).setDuration(1000)
                programList.animate().alpha(1f).setDuration(1000)
            }
        }

        override fun configureItems(item: GuideSection) {
            // The fade-in check in bindItem reads the item count of this same inner adapter.
            programAdapter.setItems(item.items, false)
        }
    }

}
