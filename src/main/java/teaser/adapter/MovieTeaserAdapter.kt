/*
 * Shows VideoModel items as poster teasers in a delegate-based section list. The adapter accepts
 * only VideoModel items, inflates its layout under a context themed with layoutId, and wraps each
 * view in a PosterViewHolder. Binding fills title, duration, expiry and the 3:4 image; g() resets
 * progress and subscribes to the stored position, and m() disposes that subscription. A click
 * hands the image view, the item and a 16:9 image URL to the injected PosterImageLoader.
 */
package teaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import app.resource.ids.DrawableResources
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.ui.imaging.ImageLoader
import app.video.model.VideoModel
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import de.dradefen.ardmediathek.styling.widget.teaser.PosterView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import io.reactivex.disposables.Disposable

class MovieTeaserAdapter(
    private val imageLoader: PosterImageLoader,
    private val repository: VideoStatusViewModel,
    private val layoutId: Int = StyleIds.Theme_TV,
) : DelegateSectionAdapter<VideoModel>(LayoutIds.teaser_adapter_movie) {

    /**
     * The third argument receives the 16:9 image URL sized to the image view's current width.
     */
    interface PosterImageLoader {
        fun load(imageView: ImageView, item: VideoModel, transition: String?)
    }

    override fun matchesItem(item: Any) = item is VideoModel

    override fun createView(group: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(ContextThemeWrapper(group.context, layoutId))
            .inflate(layoutResId, group, false)
    }

    override fun createSectionHolder(view: View) = PosterViewHolder(view)

    inner class PosterViewHolder(view: View) : TvItemViewHolder<VideoModel>(view) {

        // The layout's root must be a PosterView, or creating the holder throws
        // ClassCastException.
        private val posterView = view as PosterView

        // Holds the position subscription from g() so that m() can dispose it.
        private var progressSubscription: Disposable? = null

        override fun bindItem(item: VideoModel) {
            super.bindItem(item)

            itemView.contentDescription = item.shortTitle

            posterView.setDurationInSeconds(item.duration)
            posterView.setExpiration(item.expireDate)
            posterView.imageView.contentDescription = item.shortTitle

            // Only the 3:4 variant is used; if the item has none, no load is started.
            item.images.getImage("aspect3x4")?.let {
                ImageLoader.loadImageWithPlaceholder(posterView.imageView, it, DrawableResources.image_placeholder)
            }

        }

        override fun onItemClick(item: VideoModel) {
            imageLoader.load(
                posterView.imageView,
                item,
                item.images.getImageUrl("aspect16x9", posterView.imageView.width)
            )
        }

        override fun g() {
            super.g()
            // Reset to 0 first so the bar shows no other item's progress before the repository
            // emits.
            posterView.setProgressInMillis(0)

            // With no item, only the reset happens and no subscription is made.
            getItem()?.let {
                progressSubscription =
                    repository.getVideoPosition2(it.id)
                        .subscribe { progress -> posterView.setProgressInMillis(progress) }
            }
        }

        override fun m() {
            super.m()
            progressSubscription?.dispose()
        }

    }
}
