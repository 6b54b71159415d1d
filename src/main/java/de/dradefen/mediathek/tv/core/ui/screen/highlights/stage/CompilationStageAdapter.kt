/*
 * Renders a compilation as a single stage tile inside a highlights row and reports view and click
 * events to the tracker. The inner holder fills a StageView with the compilation's name and image
 * on bind, and logs a view event from its g override. On click it hands the item, the image view
 * and a 16:9 image URL to the listener, then logs the click.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.content.model.CompilationModel
import app.ui.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.StageView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter

class CompilationStageAdapter(
    private val listener: CompilationAdapter.ClickListener,
    private val themeId: Int = R.style.Theme_TV,
    private val tracker: EventDispatcher
) :
    DelegateSectionAdapter<CompilationModel>(R.layout.highlights_stage_adapter) {

    /**
     * Inflating through a ContextThemeWrapper makes the tile resolve themeId's attributes instead
     * of the parent's theme; attachToRoot is false so the RecyclerView can add the view itself.
     */
    override fun createView(parent: ViewGroup, layout: Int): View {
        val themedLayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(parent.context, themeId))
        return themedLayoutInflater.inflate(layout, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is CompilationModel
    }

    override fun createSectionHolder(itemView: View): CompilationViewHolder {
        return CompilationViewHolder(itemView)
    }

    inner class CompilationViewHolder(itemView: View) :
        TvItemViewHolder<CompilationModel>(itemView) {

        private val stageView: StageView = itemView.findViewById(R.id.stageView)

        override fun createFocusEffect(): FocusEffect? {
            return null
        }

        /**
         * Logs only when an item is bound; adapterPosition is read at call time, so it reflects
         * the holder's current slot.
         */
        override fun g() {
            super.g()
            item?.let {
                tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_VIEW, adapterPosition,it)
            }
        }

        override fun bindItem(item: CompilationModel) {
            super.bindItem(item)

            itemView.contentDescription = item.name

            // The image view's transition name is set to the item id, the same view that is later
            // handed to the listener on click.
            stageView.imageView.transitionName = item.id
            stageView.setTitle(item.name)

            // The 16:7 image is asked for before 16:9; if the lookup returns null, no load starts
            // and nothing in this method resets the image view.
            item.images.getImageWithFallback("aspect16x7","aspect16x9")?.let { ImageLoader.loadWithPlaceholder(stageView.imageView, it) }
        }

        override fun onItemClick(item: CompilationModel) {
            listener.onClick(
                item,
                stageView.imageView,
                item.images.getImageUrl("aspect16x9", stageView.imageView.width)
            )
            tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_CLICK, adapterPosition,item)

        }
    }
}
