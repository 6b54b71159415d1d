/*
 * Shows `SeriesEpisodeModel` rows as episode teaser views inflated in a themed context and sized
 * to the given width and height. Each holder binds its static fields in `bindItem` and resets
 * progress there. In `g()` it resets progress again, subscribes to the episode's playback position
 * and logs a teaser view; `k()` disposes that subscription. Gaining focus shows the teaser overlay
 * and losing focus hides it. A click notifies `EpisodeClickListener` and then logs a teaser click
 * with the adapter position.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

import app.model.series.SeriesEpisodeModel
import app.resource.ids.DimenRes2
import app.resource.ids.DrawableResources
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.ui.imaging.ImageLoader
import app.video.state.VideoStatusViewModel

import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.tv.TvEpisodeTeaserView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

import io.reactivex.disposables.Disposable

class EpisodeAdapter(
    private val listener: EpisodeClickListener,
    private val progressRepository: VideoStatusViewModel,
    @StyleRes private val themeResId: Int = StyleIds.Theme_TV,
    private val teaserWidth: Int = DimenRes2.teaser_adapter_width,
    private val teaserHeight: Int = -1,
    private val trackingEvents: EventDispatcher
) :
    DelegateSectionAdapter<SeriesEpisodeModel>(LayoutIds.series_episode_adapter) {

    override fun createView(viewGroup: ViewGroup, viewType: Int): View {
        // The view inflates in a context wrapped with `themeResId`, so the teaser picks up that
        // theme rather than the parent's; `viewType` is passed straight to `inflate` as the layout
        // resource.
        val context = ContextThemeWrapper(viewGroup.context, themeResId)
        val view = LayoutInflater.from(context).inflate(viewType, viewGroup, false)
        with(ViewStyles) { view.setLayoutSize(teaserWidth, teaserHeight) }
        return view
    }

    override fun createSectionHolder(itemView: View): EpisodeViewHolder {
        return EpisodeViewHolder(itemView)
    }

    fun interface EpisodeClickListener {
        fun onEpisodeClick(episode: SeriesEpisodeModel)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is SeriesEpisodeModel
    }

    inner class EpisodeViewHolder(itemView: View) :
        TvItemViewHolder<SeriesEpisodeModel>(itemView) {

        /**
         * The layout's root must be a `TvEpisodeTeaserView`; any other view makes this cast throw
         * when the holder is created.
         */
        private val teaserView: TvEpisodeTeaserView = itemView as TvEpisodeTeaserView
        private var progressDisposable: Disposable? = null


        override fun onFocusLost() {
            super.onFocusLost()
            teaserView.setOverlayVisible(false)
        }

        override fun g() {
            super.g()
            // The zero reset comes before the subscription, so a recycled holder does not show the
            // previous episode's progress until the first position arrives.
            teaserView.setProgressInMillis(0)
            val episode = item
            if (episode != null) {
                // The progress subscription lives from attach to detach and is disposed in
                // k().
                progressDisposable = progressRepository.getVideoPosition2(
                    episode.id
                )
                    .subscribe(
                        teaserView::setProgressInMillis
                    )

                // A view event is logged only when an item is bound, with the holder's current
                // adapter position.
                trackingEvents.logTeaser(
                    EventDispatcher.TeaserEvent.TEASER_VIEW,
                    adapterPosition,
                    episode
                )
            }
        }

        override fun k() {
            super.k()
            progressDisposable?.dispose()
        }

        override fun onFocusGained() {
            super.onFocusGained()
            teaserView.setOverlayVisible(true)
        }

        override fun bindItem(item: SeriesEpisodeModel) {
            super.bindItem(item)

            // The transition name is the episode id, which lets a shared-element transition find
            // this image.
            ViewCompat.setTransitionName(teaserView.getImageView(), item.getSeriesEpisodeId())
            itemView.contentDescription = item.shortTitle
            // The image is loaded only when a 16x9 variant exists.
            item.images.getImage("aspect16x9")?.let {
                ImageLoader.loadImageWithPlaceholder(teaserView.getImageView(), it, DrawableResources.image_placeholder)
            }
            teaserView.setTitle(item.shortTitle)
            teaserView.setDurationInSeconds(item.duration)
            // Progress starts at zero when binding; the real value comes in g().
            teaserView.setProgressInMillis(0)
            teaserView.setExpiration(item.expireDate)
        }

        override fun onItemClick(item: SeriesEpisodeModel) {
            // The listener runs before the click is logged.
            listener.onEpisodeClick(item)

            trackingEvents.logTeaser(
                EventDispatcher.TeaserEvent.TEASER_CLICK,
                adapterPosition,
                item
            )
        }

    }

    companion object {

        fun create(
            listener: EpisodeClickListener,
            progressRepository: VideoStatusViewModel,
            @StyleRes theme: Int,
            trackingEvents: EventDispatcher
        ): EpisodeAdapter {
            // The factory fixes the width to `teaser_adapter_width` and the height to -1, which
            // match the constructor defaults, so only the theme varies between callers.
            return EpisodeAdapter(
                listener,
                progressRepository,
                theme,
                DimenRes2.teaser_adapter_width,
                -1,
                trackingEvents
            )
        }
    }
}
