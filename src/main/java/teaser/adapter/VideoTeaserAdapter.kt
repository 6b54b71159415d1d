/*
 * Shows VideoModel items as 16:9 media teasers with title, subtitle line, duration, expiry,
 * playback progress and watchlist state. The companion offers two presets: createWithWidth fixes
 * the width to the teaser dimension and fills the parent's height, and createWithHeight does the
 * reverse, while createView applies that size to each inflated view. Each VideoViewHolder binds
 * static data in bindItem, collects position, history and playlist subscriptions in g() and clears
 * them in m(). It keeps inHistory and inPlaylist as shared state that both the watchlist display
 * and the long-click action read, and views and clicks are reported to the EventDispatcher.
 */
package teaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import app.resource.ids.DimenRes2
import app.resource.ids.DrawableResources
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.ui.imaging.ImageLoader
import app.video.model.VideoModel
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.MediaView
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import io.reactivex.disposables.CompositeDisposable

class VideoTeaserAdapter(
    private val imageLoader: VideoImageLoader,
    private val repository: VideoStatusViewModel,
    private val layoutId: Int = StyleIds.Theme_TV,
    private val showProgress: Boolean = true,
    private val showDetails: Boolean = true,
    private val width: Int = DimenRes2.teaser_adapter_width,
    private val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val tracker: EventDispatcher
) : DelegateSectionAdapter<VideoModel>(LayoutIds.teaser_adapter_video) {

    companion object VideoTeaserAdapterFactory {
        // showDetails is passed on here like in createWithWidth
        fun createWithHeight(
            imageLoader: VideoImageLoader,
            repository: VideoStatusViewModel,
            layoutId: Int = StyleIds.Theme_TV,
            showProgress: Boolean = true,
            showDetails: Boolean = true,
            tracker: EventDispatcher
        ) = VideoTeaserAdapter(
            imageLoader,
            repository,
            layoutId,
            showProgress,
            showDetails,
            width = ViewGroup.LayoutParams.MATCH_PARENT,
            height = DimenRes2.teaser_adapter_height,
            tracker = tracker
        )

        fun createWithWidth(
            imageLoader: VideoImageLoader,
            repository: VideoStatusViewModel,
            layoutId: Int = StyleIds.Theme_TV,
            showProgress: Boolean = true,
            showDetails: Boolean = true,
            tracker: EventDispatcher
        ) = VideoTeaserAdapter(
            imageLoader,
            repository,
            layoutId,
            showProgress,
            showDetails,
            width = DimenRes2.teaser_adapter_width,
            height = ViewGroup.LayoutParams.MATCH_PARENT,
            tracker = tracker
        )
    }

    /**
     * Same shape as MovieTeaserAdapter.PosterImageLoader but a separate type, so one
     * implementation must declare both interfaces to serve both adapters.
     */
    interface VideoImageLoader {
        fun load(imageView: ImageView, item: VideoModel, transition: String?)
    }

    override fun matchesItem(item: Any) = item is VideoModel

    override fun createView(group: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(ContextThemeWrapper(group.context, layoutId))
            .inflate(layoutResId, group, false)
            .also { ViewStyles.setLayoutSize(it, width, height) }
    }

    override fun createSectionHolder(view: View) = VideoViewHolder(view)

    inner class VideoViewHolder(view: View) : TvItemViewHolder<VideoModel>(view) {

        // The layout's root must be a MediaView, or creating the holder throws ClassCastException.
        private val mediaView = view as MediaView

        // One container for the three subscriptions of g(), created once per holder and reused
        // after each clear().
        private var disposables = CompositeDisposable()

        // Latest flags reported by the subscriptions in g(); every setWatchlistState call and
        // onItemLongClick read both together.
        private var inPlaylist = false
        private var inHistory = false

        override fun bindItem(item: VideoModel) {
            super.bindItem(item)

            // The video id becomes the image's transition name, so a shared-element transition can
            // match it to a target with the same name.
            ViewCompat.setTransitionName(mediaView.getImageView(), item.id)
            itemView.contentDescription = item.shortTitle

            item.images.getImage("aspect16x9")?.let {
                ImageLoader.loadImageWithPlaceholder(mediaView.getImageView(), it, DrawableResources.image_placeholder)
            }

            mediaView.setTitle(item.shortTitle)
            mediaView.setDurationInSeconds(item.duration)
            mediaView.setExpiration(item.expireDate)
            // Progress starts at 0 here and again in g(), so a recycled view never keeps stale
            // progress.
            mediaView.setProgressInMillis(0)

            // Sets the subtitle line from channel, show name and the two flags.
            bindMediaState(item)
        }

        override fun g() {
            super.g()
            mediaView.setProgressInMillis(0)

            getItem()?.let {

                disposables.add(
                    repository.getVideoPosition2(it.id)
                        .subscribe { progress ->
                            mediaView.setProgressInMillis(progress)
                            // Any position above 0 ms counts as watched: 0 gives false, 1 or more
                            // gives true. The history subscription below also writes inHistory, so
                            // whichever emits last decides the state shown.
                            inHistory = progress > 0
                            mediaView.setWatchlistState(inPlaylist, inHistory)
                        }
                )

                disposables.add(
                    repository.isVideoInHistory(it.id)
                        .subscribe { inHistory ->
                            this.inHistory = inHistory
                            mediaView.setWatchlistState(inPlaylist, inHistory)
                        }
                )

                disposables.add(
                    repository.observeInPlaylist(it.id)
                        .subscribe { inPlaylist ->
                            this.inPlaylist = inPlaylist
                            // Each of the three subscriptions redraws the watchlist state with the
                            // other flag's last known value.
                            mediaView.setWatchlistState(inPlaylist, inHistory)
                        }
                )

                // A TEASER_VIEW event is logged on every g(), with the adapter position current
                // at that moment.
                tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_VIEW, adapterPosition, it)
            }

        }

        override fun m() {
            super.m()
            // Ends the position, history and playlist subscriptions started in g(); clear() keeps
            // the container usable for the next bind.
            disposables.clear()
        }

        override fun onItemClick(item: VideoModel) {
            imageLoader.load(
                mediaView.getImageView(),
                item,
                item.images.getImageUrl("aspect16x9", mediaView.getImageView().width)
            )

            // Logged after the loader call, with the adapter position at the time of the click.
            tracker.logTeaser(EventDispatcher.TeaserEvent.TEASER_CLICK, adapterPosition, item)
        }

        override fun k() {
            super.k()
            // Overlays are hidden here just as on focus loss.
            mediaView.setOverlaysVisible(false)
        }

        override fun onFocusLost() {
            super.onFocusLost()
            mediaView.setOverlaysVisible(false)
        }

        override fun onFocusGained() {
            super.onFocusGained()
            // Overlays are shown only while the teaser has focus.
            mediaView.setOverlaysVisible(true)
        }

        // Picks the repository action from the current history and playlist state
        override fun onItemLongClick(item: VideoModel) {
            // Worked cases: in history and playlist, it is removed from the playlist and history
            // is updated; only in history, history is updated; only in playlist, it is removed; in
            // neither, it is added. A video in history is thus never added to the playlist by a
            // long click.
            if (inHistory && inPlaylist) {
                repository.removeFromPlaylist(item)
                repository.updateHistory(item)
            } else if (inHistory) {
                repository.updateHistory(item)
            } else if (inPlaylist) {
                repository.removeFromPlaylist(item)
            } else {
                repository.addToPlaylist(item)
            }
        }

        private fun bindMediaState(item: VideoModel) {
            // The null checks below show the lookup can fail; an unknown channel skips every
            // branch that needs a channel name.
            val channelDetails = ChannelRegistry.findChannel(item.channel)

            // Without details, the subtitle is set only when a channel is found and showProgress
            // is true; otherwise no subtitle setter is called.
            if (!showDetails) {
                if (channelDetails != null && showProgress) {
                    mediaView.setSubtitleWithLabel(
                        channelDetails.name,
                        item.hasSubtitles
                    )
                }
            } else {
                // showProgress also gates this branch, so with showProgress false the show name is
                // used even for a known channel.
                if (channelDetails != null && showProgress) {

                    if (item.showName.isNotEmpty()) {
                        mediaView.setSubtitleShowAndChannel(
                            item.showName,
                            channelDetails.name,
                            item.hasSubtitles
                        )

                    } else {
                        // An empty show name falls back to the raw item.channel value, not
                        // channelDetails.name.
                        mediaView.setSubtitleWithLabel(
                            item.channel,
                            item.hasSubtitles
                        )
                    }
                } else {
                    // Reached when the channel is unknown or showProgress is false; showName may
                    // be empty here.
                    mediaView.setSubtitleLabeled(
                        item.showName,
                        item.hasSubtitles
                    )
                }
            }
        }
    }
}
