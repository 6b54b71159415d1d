/*
 * Adapts CompilationModel items into themed CompilationView tiles of a set size for a
 * delegate-based section list. Views are inflated through a ContextThemeWrapper and sized from the
 * width and height fixed at construction, which the three factories choose in pairs. Each bound
 * tile gets a title, a channel subtitle, an image and a transition name equal to the item id.
 * Clicks go to ClickListener together with the image view, and both clicks and the g() override
 * report teaser events through the tracker.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import app.content.model.CompilationModel
import app.media.tv.android.core.ui.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.CompilationView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.ardmediathek.tracking.events.EventDispatcher.TeaserEvent
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class CompilationAdapter(
    private val clickListener: CompilationAdapter.ClickListener,
    @StyleRes private val themeResId: Int = R.style.Theme_TV,
    @DimenRes width: Int = R.dimen.compilation_adapter_width,
    @DimenRes height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val tracker: EventDispatcher
) : DelegateSectionAdapter<CompilationModel>(R.layout.teaser_adapter_compilation) {

    private val width: Int
    private val height: Int

    companion object {
        /**
         * Width is MATCH_PARENT and height WRAP_CONTENT, so the tile takes its width from its
         * parent; CompilationListView registers this variant in its grid.
         */
        fun create(
            clickListener: ClickListener,
            @StyleRes themeResId: Int = R.style.Theme_TV,
            tracker: EventDispatcher
        ) = CompilationAdapter(
            clickListener,
            themeResId,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tracker
        )

        /**
         * Width comes from compilation_adapter_width; here and in createForTeaser the theme must
         * be passed explicitly.
         */
        fun createForCompilation(
            clickListener: ClickListener,
            @StyleRes themeResId: Int,
            tracker: EventDispatcher
        ) = CompilationAdapter(
            clickListener,
            themeResId,
            R.dimen.compilation_adapter_width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tracker
        )

        fun createForTeaser(
            clickListener: ClickListener,
            @StyleRes themeResId: Int,
            tracker: EventDispatcher
        ) = CompilationAdapter(
            clickListener,
            themeResId,
            R.dimen.teaser_adapter_width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            tracker
        )
    }

    init {
        this.width = width
        this.height = height
    }

    override fun createView(container: ViewGroup, viewType: Int): View {
        // Inflating through the wrapper makes the layout resolve theme attributes from themeResId
        // instead of the container's theme.
        val contextThemeWrapper = ContextThemeWrapper(container.context, themeResId)

        val view = LayoutInflater.from(contextThemeWrapper).inflate(viewType, container, false)
        ViewStyles.setLayoutSize(view, width, height)
        return view
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is CompilationModel
    }


    interface ClickListener {
        fun onClick(item: CompilationModel, imageView: ImageView, transitionName: String?)
    }

    override fun createSectionHolder(container: View): CompilationViewHolder {
        return CompilationViewHolder(container)
    }

    inner class CompilationViewHolder(container: View) :
        TvItemViewHolder<CompilationModel>(container) {
        private val compilationView: CompilationView

        init {
            // The inflated layout root must be a CompilationView, or this cast throws.
            compilationView = container as CompilationView
        }

        override fun g() {
            super.g()

            // Logs TEASER_VIEW only once an item is bound, using the holder's current adapter
            // position.
            item?.let { tracker.logTeaser(TeaserEvent.TEASER_VIEW, adapterPosition, it) }
        }

        override fun bindItem(item: CompilationModel) {
            super.bindItem(item)
            // CompilationHeader sets compilation.id as its image view's transition name, so this
            // tile and the header image can pair up in the shared element transition.
            ViewCompat.setTransitionName(compilationView.imageView, item.id)
            // The title is set to empty rather than left alone, so a recycled holder does not keep
            // the previous item's title.
            if (item.titleVisible) {
                compilationView.setTitle(item.name)
            } else {
                compilationView.setTitle("")
            }

            // compilation related to channel
            val channelId = item.channel
            // The "ard" channel gets no subtitle; other ids are looked up, and an unknown id also
            // leaves the subtitle null.
            if (channelId == "ard") {
                compilationView.setSubtitle(null)
            } else {
                val channel = ChannelRegistry.getChannel(channelId)
                compilationView.setSubtitle(channel?.name)
            }

            // Prefers a 16x9 image and falls back to 1x1; if neither exists, no load is started.
            item.images.getImageWithFallback("aspect16x9", "aspect1x1")?.let {
                ImageLoader.loadImageWithPlaceholder(compilationView.imageView, it, R.drawable.image_placeholder)
            }
        }

        override fun onItemClick(item: CompilationModel) {
            // The third argument is the 16x9 image URL for the image view's current pixel width.
            clickListener.onClick(
                item,
                compilationView.imageView,
                item.images.getImageUrl("aspect16x9", compilationView.imageView.width)
            )
            tracker.logTeaser(TeaserEvent.TEASER_CLICK, adapterPosition, item)
        }
    }
}
