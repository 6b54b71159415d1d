package app.ui.imaging

import android.widget.ImageView
import app.model.Image
import app.resource.ids.DrawableResources
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.dradefen.mediathek.tv.core.ui.utils.ImageRequests

/**
 * Each loader builds a fresh request from the target view and then hands that same view to into.
 */
object ImageLoader {
    fun loadImage(view: ImageView, image: Image) {
        ImageRequests.forView(view).load(image).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadImageWithPlaceholder(view: ImageView, image: Image, placeholder: Int) {
        ImageRequests.forView(view).load(image).placeholder(placeholder).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadUrl(view: ImageView, url: String) {
        ImageRequests.forView(view).load(url).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadUrlWithPlaceholder(view: ImageView, url: String, placeholder: Int) {
        ImageRequests.forView(view).load(url).placeholder(placeholder).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    /**
     * The thumbnail url request is built separately and passed into the request for the full-size
     * image through thumbnail.
     */
    fun loadImageWithThumbnailUrl(view: ImageView, thumbnailUrl: String, image: Image) {
        ImageRequests.forView(view).load(image)
            .thumbnail(ImageRequests.forView(view).load(thumbnailUrl)).centerCrop()
            .dontAnimate()
            .into(view)
    }

    fun loadWithPlaceholder(view: ImageView, image: Image) {
        ImageRequests.forView(view).load(image)
            .placeholder(DrawableResources.image_placeholder).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }
}
