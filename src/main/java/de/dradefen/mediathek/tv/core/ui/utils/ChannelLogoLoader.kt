/*
 * Glide model loader that turns an Image model into an HTTP request by filling its URL template
 * with the requested width. It then hands the request to whichever GlideUrl-to-InputStream loader
 * the registry supplies. The nested factory lets the registry build the loader.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import app.model.Image
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class ChannelLogoLoader(loader: ModelLoader<GlideUrl, InputStream>) :
    BaseGlideUrlLoader<Image>(loader) {

    /**
     * For a template like ".../logo?w={width}" and width 320, the result is ".../logo?w=320";
     * height is ignored, and a null model yields an empty URL.
     */
    override fun getUrl(model: Image?, width: Int, height: Int, options: Options): String {
        val url = model?.url
            ?: return ""

        return url.replace("{width}", width.toString(), false)
    }

    /**
     * Images with an empty URL are declined, so Glide tries its other loaders for them instead of
     * requesting a blank address.
     */
    override fun handles(model: Image): Boolean {
        return model.url.isNotEmpty()
    }

    class ChannelLogoLoaderFactory :
        ModelLoaderFactory<Image, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Image, InputStream> {
            // The inner loader comes from the registry, so it is whatever GlideUrl loader is
            // registered at that time, for example the OkHttp one set up in GlideModule.
            val concreteLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return ChannelLogoLoader(concreteLoader)
        }

        override fun teardown() {
            // do nothing
        }
    }
}
