/*
 * Renders a live event as a stage tile in a highlights row under the stage-event view type. On
 * bind the holder shows the event title, a 16:7 or 16:9 image, and a subtitle naming the event's
 * channel when enabled and known. On click it passes the event, a 16:9 (or 16:7) image URL and the
 * image view to the listener. That argument order differs from the other stage delegates.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights.stage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import live.model.LiveEvent as LiveEventModel
import app.ui.R
import app.ui.imaging.ImageLoader
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.StageView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusEffect
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class LiveStageAdapter(
    private val listener: CompilationAdapter.CompilationClickListener,
    private val showSubtitle: Boolean = true,
    private val themeId: Int = R.style.Theme_TV
) :
    DelegateSectionAdapter<LiveEventModel>(R.layout.highlights_stage_adapter) {

    override fun getViewType(): Int {
        return R.id.stageEvent
    }

    override fun createView(parent: ViewGroup, layout: Int): View {
        val themedLayoutInflater =
            LayoutInflater.from(ContextThemeWrapper(parent.context, themeId))
        return themedLayoutInflater.inflate(layout, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is LiveEventModel
    }

    override fun createSectionHolder(itemView: View): LiveViewHolder {
        return LiveViewHolder(itemView)
    }

    inner class LiveViewHolder(itemView: View) :
        TvItemViewHolder<LiveEventModel>(itemView) {

        private val stageView: StageView = itemView.findViewById(R.id.stageView)

        override fun createFocusEffect(): FocusEffect? {
            return null
        }

        override fun bindItem(item: LiveEventModel) {
            super.bindItem(item)

            itemView.contentDescription = item.title

            stageView.imageView.transitionName = item.id
            stageView.setTitle(item.title)

            // Every branch sets the subtitle, so a recycled holder never keeps an earlier event's
            // channel name. The name is shown only when showSubtitle is true and ChannelRegistry
            // finds channelId; otherwise the subtitle is null.
            if (showSubtitle) {
                val channel = ChannelRegistry.findChannel(item.channelId)
                if (channel != null) {
                    stageView.setSubtitle(channel.name)
                } else {
                    stageView.setSubtitle(null)
                }
            } else {
                stageView.setSubtitle(null)
            }

            // 16:7 is tried before 16:9; if the lookup returns null, no load starts.
            item.images.getImageWithFallback("aspect16x7","aspect16x9")?.let { ImageLoader.loadWithPlaceholder(stageView.imageView, it) }
        }

        override fun onItemClick(item: LiveEventModel) {
            // The listener gets the URL before the view; the URL prefers 16:9 and is sized to the
            // image view's width at click time.
            listener.onImageClick(
                item,
                item.images.getImageUrlWithFallback("aspect16x9", "aspect16x7", stageView.imageView.width),
                stageView.imageView
            )
        }
    }
}
