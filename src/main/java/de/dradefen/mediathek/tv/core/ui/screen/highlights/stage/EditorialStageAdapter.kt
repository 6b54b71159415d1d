/*
 * Renders an editorial page as a stage tile in a highlights row under the stage-page view type.
 * The holder shows the page title with no subtitle. On click it passes the page, its image view
 * and a 16:9 image URL, falling back to 16:7, to the listener. Unlike the compilation tile, it
 * logs no tracking events.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.content.model.PageModel
import app.ui.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.StageView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.editorial.CompilationAdapter as EditorialCompilationAdapter

class EditorialStageAdapter(
    private val listener: EditorialCompilationAdapter.OnItemClickListener,
    private val themeId: Int = R.style.Theme_TV
) :
    DelegateSectionAdapter<PageModel>(R.layout.highlights_stage_adapter) {

    override fun getViewType(): Int {
        return R.id.stagePage
    }

    override fun createView(parent: ViewGroup, layout: Int): View {
        val themedLayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(parent.context, themeId))
        return themedLayoutInflater.inflate(layout, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is PageModel
    }

    override fun createSectionHolder(itemView: View): EditorialViewHolder {
        return EditorialViewHolder(itemView)
    }

    inner class EditorialViewHolder(itemView: View) :
        TvItemViewHolder<PageModel>(itemView) {

        private val stageView: StageView = itemView.findViewById(R.id.stageView)

        override fun createFocusEffect(): FocusEffect? {
            return null
        }

        override fun bindItem(item: PageModel) {
            super.bindItem(item)

            itemView.contentDescription = item.title

            stageView.imageView.transitionName = item.id
            stageView.setTitle(item.title)
            // The subtitle is cleared on every bind because a page supplies none, and a recycled
            // StageView may still show one from an earlier item.
            stageView.setSubtitle(null)

            item.images.getImageWithFallback("aspect16x7","aspect16x9")?.let { ImageLoader.loadWithPlaceholder(stageView.imageView, it) }
        }

        override fun onItemClick(item: PageModel) {
            // The URL asks for 16:9 first, the reverse of the bind order, sized to the image
            // view's current pixel width, which is 0 if it has not been laid out yet.
            listener.onItemClick(
                item,
                stageView.imageView,
                item.images.getImageUrlWithFallback("aspect16x9", "aspect16x7", stageView.imageView.width)
            )
        }
    }
}
