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

    fun loadImageSized(view: ImageView, image: Image, size: Int) {
        ImageRequests.forView(view).load(image).placeholder(size).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadUrl(view: ImageView, url: String) {
        ImageRequests.forView(view).load(url).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    fun loadUrlSized(view: ImageView, url: String, size: Int) {
        ImageRequests.forView(view).load(url).placeholder(size).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    /**
     * The full-size url request is built separately and passed into the request for the thumbnail
     * image through thumbnail.
     */
    fun loadUrlWithThumbnail(view: ImageView, url: String, thumbnail: Image) {
        ImageRequests.forView(view).load(thumbnail)
            .thumbnail(ImageRequests.forView(view).load(url)).centerCrop()
            .dontAnimate()
            .into(view)
    }

    fun loadWithPlaceholder(view: ImageView, image: Image) {
        ImageRequests.forView(view).load(image)
            .placeholder(DrawableResources.image_placeholder).transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }
}
