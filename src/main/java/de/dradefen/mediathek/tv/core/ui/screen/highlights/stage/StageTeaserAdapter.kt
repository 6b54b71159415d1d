/*
 * Renders video items as large stage teasers in a highlights list, as the section delegate chosen
 * for any VideoModel. Views are inflated through a wrapper around themeRes, so the stage layout
 * takes its styling from that theme and not from the parent's. Each holder fills in the title,
 * image, channel line and duration. A click hands the stage image view, the item and a sized image
 * URL to the click listener, then sends a click event to the tracker; the g override sends a view
 * event.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import app.video.model.VideoModel
import de.dradefen.ardmediathek.styling.widget.teaser.StageView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.ardmediathek.tracking.events.EventDispatcher.TeaserEvent.TEASER_CLICK
import de.dradefen.ardmediathek.tracking.events.EventDispatcher.TeaserEvent.TEASER_VIEW
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import de.dradefen.tv.app.shared.core.R
import app.ui.imaging.ImageLoader
import teaser.adapter.VideoTeaserAdapter

class StageTeaserAdapter(private val clickListener: VideoTeaserAdapter.VideoImageLoader,
                         private val brandEnabled: Boolean = true,
                         private val themeRes: Int = R.style.Theme_TV,
                         private val tracker: EventDispatcher
) : DelegateSectionAdapter<VideoModel>(R.layout.highlights_stage_adapter) {
    override fun getViewType(): Int {
        return R.id.stageVideo
    }

    /**
     * Wrapping the parent's context in themeRes makes theme attributes in the layout resolve
     * against that theme. attachToRoot is false because the recycler view adds the item view
     * itself.
     */
    override fun createView(parentView: ViewGroup, layoutId: Int): View {
        val themeContext = ContextThemeWrapper(parentView.context, themeRes)
        val inflater = LayoutInflater.from(themeContext)
        return inflater.inflate(layoutId, parentView, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is VideoModel
    }

    override fun createSectionHolder(view: View) = StageTeaserViewHolder(view)

    inner class StageTeaserViewHolder(view: View) : TvItemViewHolder<VideoModel>(view) {
        private val stageView: StageView = itemView.findViewById(R.id.stageView)

        // Runs the base implementation first, then logs a teaser view event with the current
        // adapter position. Nothing is logged while no item is bound.
        override fun g() {
            super.g()
            item?.let {
                tracker.logTeaser(TEASER_VIEW, adapterPosition, it)
            }
        }

        override fun bindItem(item: VideoModel) {
            super.bindItem(item)
            itemView.contentDescription = item.shortTitle
            stageView.setTitle(item.shortTitle)
            // Setting the item id as the transition name lets a shared-element transition match
            // this image to a view with the same id.
            stageView.imageView.transitionName = item.id

            // Prefers the 16x7 image and falls back to 16x9. If neither exists, the image view is
            // left untouched.
            item.images.getImageWithFallback("aspect16x7", "aspect16x9")?.let {
                ImageLoader.loadWithPlaceholder(stageView.imageView, it)
            }

            // The channel name appears next to the show name only when branding is enabled, the
            // registry knows the channel and its id is not "ard". In every other case only the
            // show name and the subtitle flag are set.
            val channel = ChannelRegistry.getChannel(item.channel)
            if (brandEnabled && channel != null && channel.id != "ard") {
                stageView.setSubtitleAndChannel(item.showName, channel.name, item.hasSubtitles)
            } else {
                stageView.setSubtitleText(item.showName, item.hasSubtitles)
            }

            stageView.setDurationInSeconds(item.duration)
        }

        override fun onItemClick(item: VideoModel) {
            // The 16x9 URL is requested at the image view's width as laid out at the moment of the
            // click.
            clickListener.load(
                    stageView.imageView,
                    item,
                    item.images.getImageUrl("aspect16x9", stageView.imageView.width)
            )
            tracker.logTeaser(TEASER_CLICK, adapterPosition, item)
        }

        override fun createFocusEffect(): FocusEffect? {
            return null
        }
    }

}
