package app.ui.imaging

import android.widget.ImageView
import app.model.Image
import app.resource.ids.DrawableResources
import com.bumptech.glide.load.q.f.c_2
import de.dradefen.mediathek.tv.core.ui.utils.ImageRequests

/**
 * Each loader builds a fresh request from the target view and then hands that same view to x0.
 */
object ImageLoader {
    fun loadImage(view: ImageView, image: Image) {
        ImageRequests.forView(view).E(image).c1(c_2.j())
            .x0(view)
    }

    fun loadImageSized(view: ImageView, image: Image, size: Int) {
        ImageRequests.forView(view).E(image).Y(size).c1(c_2.j())
            .x0(view)
    }

    fun loadUrl(view: ImageView, url: String) {
        ImageRequests.forView(view).s(url).c1(c_2.j())
            .x0(view)
    }

    fun loadUrlSized(view: ImageView, url: String, size: Int) {
        ImageRequests.forView(view).s(url).Y(size).c1(c_2.j())
            .x0(view)
    }

    /**
     * The full-size url request is built separately and passed into the request for the thumbnail
     * image through a1.
     */
    fun loadUrlWithThumbnail(view: ImageView, url: String, thumbnail: Image) {
        ImageRequests.forView(view).E(thumbnail)
            .a1(ImageRequests.forView(view).s(url)).L0()
            .j()
            .x0(view)
    }

    fun loadWithPlaceholder(view: ImageView, image: Image) {
        ImageRequests.forView(view).E(image)
            .Y(DrawableResources.image_placeholder).c1(c_2.j())
            .x0(view)
    }
}
