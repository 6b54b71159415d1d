package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Defines configuration for an image template
 *
 * Allows to define either
 * - an image with variable width
 *
 * or
 *
 * - multiple image variants with different sizes
 */
@Serializable
internal data class ImageTemplateConfig(

    /**
     * If this object is set, an image of the given type will be delivered where the major dimension size (width
     * is major in landscape format, height is major in portrait format) is in the range of min and max.
     * It can be requested with any size up to the max value. The stepSize marks the steps it is typically
     * requested in (at least rounded up to the nearest multiple of stepSize).
     */
    val width: ImageTemplateWidthConfig? = null,

    /**
     * If size is set, subsequences image variants for given size restrictions can be requested.
     * The first size with its minWidth smaller than requested will be used.
     */
    val size: Array<ImageTemplateNamedSizeConfig>? = null,
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageTemplateConfig

        // The width config is a data class, so plain inequality compares its values.
        if (width != other.width) return false
        // Two null arrays count as equal, but a null and an empty array do not.
        if (!size.contentEquals(other.size)) return false

        return true
    }

    override fun hashCode(): Int {
        // Content-based hashes keep this consistent with equals. A null part adds 0, so a config
        // with neither part set hashes to 0.
        return (width?.hashCode() ?: 0) * 31 + size.contentHashCode()
    }
}
