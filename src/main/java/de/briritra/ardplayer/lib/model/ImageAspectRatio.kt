/*
 * Lists two image aspect ratios, serialized as their @SerialName strings instead of the constant
 * names.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Image aspect ratio enumeration
 */
@Serializable
enum class ImageAspectRatio {
    @SerialName("16x9")
    RATIO_16_9,

    @SerialName("1x1")
    RATIO_1_1,
}
