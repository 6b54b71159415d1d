/*
 * Serializable image entry: its kind and URL, plus optional aspect ratio, source name, title and
 * alt text.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class MetaImage(
    val kind: MetaImageType,
    val url: String,
    val aspectRatio: ImageAspectRatio? = null,
    val imageSourceName: String? = null,
    val title: String? = null,
    val alt: String? = null,
) {
    init {
        // Throws IllegalArgumentException for a blank URL, also when deserializing.
        require(url.isNotBlank()) { "MetaImage.url must not be empty" }
    }
}
