/*
 * Renders a LiveEvent as a titled teaser card with a 16:9 image, falling back to 16:7, for use as
 * a delegate in section lists. createView inflates the themed layout and sizes it from width and
 * height. CompilationViewHolder binds the title and image and forwards a click, with a
 * size-matched image URL, to CompilationClickListener. The shared EventDispatcher logs a view
 * event when the holder is shown and a click event on each click. The Factory supplies a
 * full-width variant and a fixed-width variant.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import live.model.LiveEvent
import app.common.ui.tv.shared.core.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.CompilationView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

/**
 * Unlike the other teaser adapters, height defaults to MATCH_PARENT; both factories override it,
 * with a dimension resource id or with WRAP_CONTENT.
 */
class CompilationAdapter(
    private val listener: CompilationClickListener,
    @param:StyleRes private val themeResId: Int = R.style.Theme_TV,
    private val width: Int = R.dimen.teaser_adapter_width,
    private val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val tracker: EventDispatcher
) : DelegateSectionAdapter<LiveEvent>(
    R.layout.teaser_adapter_live_event) {

    override fun createView(parent: ViewGroup, viewType: Int): View {
        val inflater = LayoutInflater.from(ContextThemeWrapper(parent.context, themeResId))
        val view = inflater.inflate(viewType, parent, false)

        ViewStyles.setLayoutSize(view, width, height)
        return view
    }

    override fun matchesItem(item: Any?) = item is LiveEvent

    override fun createSectionHolder(view: View) = CompilationViewHolder(view)

    interface CompilationClickListener {
        fun onImageClick(compilation: LiveEvent, imageUrl: String, imageView: View)
    }

    inner class CompilationViewHolder(view: View) : TvItemViewHolder<LiveEvent>(view) {
        private val teaserView = view as CompilationView

        // Reports the teaser impression once the holder is shown
        override fun g() {
            super.g()
            // No view event is logged while no item has been bound.
            item?.let {
                tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_VIEW, adapterPosition, it)
            }
        }

        override fun bindItem(item: LiveEvent) {
            super.bindItem(item)
            // The title serves as accessibility text for both the card and its image.
            itemView.contentDescription = item.title
            teaserView.setTitle(item.title)
            teaserView.imageView.contentDescription = item.title
            // The 16:7 image is used only when no 16:9 image exists; if neither exists, no load is
            // started.
            item.images.getImageWithFallback("aspect16x9", "aspect16x7")?.let { ImageLoader.loadImageWithPlaceholder(teaserView.imageView, it, R.drawable.image_placeholder) }
        }

        override fun onItemClick(item: LiveEvent) {
            // The URL uses the same 16:9-then-16:7 order as bindItem together with the image
            // view's current pixel width, so it matches the image bindItem chose.
            listener.onImageClick(item, item.images.getImageUrlWithFallback("aspect16x9", "aspect16x7", teaserView.imageView.width), teaserView.imageView)
            tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_CLICK, adapterPosition, item)
        }

    }

    companion object Factory {
        fun createFullWidth(listener: CompilationClickListener,
                @StyleRes themeResId: Int = R.style.Theme_TV,
                tracker: EventDispatcher): CompilationAdapter {
            return CompilationAdapter(listener, themeResId,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = R.dimen.teaser_adapter_height,
                tracker = tracker)
        }

        fun createFixedWidth(listener: CompilationClickListener,
                @StyleRes themeResId: Int,
                tracker: EventDispatcher): CompilationAdapter {
            return CompilationAdapter(listener, themeResId,
                width = R.dimen.teaser_adapter_width,
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                tracker = tracker)
        }
    }
}
