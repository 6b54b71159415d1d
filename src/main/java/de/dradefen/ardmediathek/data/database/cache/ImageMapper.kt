/*
 * Flattens teaser image data into plain maps from an aspect key to an image source URL;
 * WidgetMapper uses teaserImagesToUrls for both widgets and live streams.
 */
package de.dradefen.ardmediathek.data.database.cache

import app.teaser.detail.TeaserImageFragment
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage

internal class ImageMapper {
    companion object {

        /**
         * Only aspects present in the fragment get an entry, keyed by the aspect name, so the
         * result may be empty.
         */
        fun toImageUrlsByAspect(fragment: TeaserImageFragment): Map<String, String> {
            val map = mutableMapOf<String, String>()
            fragment.aspect24x9()?.let { map["aspect24x9"] = it.fragments().teaserZImageFragment().src }
            fragment.aspect1x1()?.let { map["aspect1x1"] = it.fragments().teaserZImageFragment().src }
            fragment.aspect3x4()?.let { map["aspect3x4"] = it.fragments().teaserZImageFragment().src }
            fragment.aspect16x9()?.let { map["aspect16x9"] = it.fragments().teaserZImageFragment().src }
            fragment.aspect16x7()?.let { map["aspect16x7"] = it.fragments().teaserZImageFragment().src }
            return map
        }

        fun teaserImagesToUrls(images: Map<String, TeaserImage?>): Map<String, String> {
            val map = mutableMapOf<String, String>()
            images.forEach {
                // Null images are skipped, so their keys are missing from the result.
                it.value?.let { image ->
                    map[it.key] = image.src
                }
            }
            return map
        }
    }
}
