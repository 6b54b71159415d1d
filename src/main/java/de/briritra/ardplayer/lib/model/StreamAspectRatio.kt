package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized as the ratio strings, e.g. "16:9"; renaming a constant does not change the format.
 */
@Serializable
enum class StreamAspectRatio {
    /** Wide video, e.g. 1920 x 1080 */
    @SerialName("16:9") Aspect_16_9,
    /** Square video, e.g. 1920 x 1920 */
    @SerialName("1:1") Aspect_1_1,
    /** Classic TV video, e.g. 1440 x 1080 */
    @SerialName("4:3") Aspect_4_3
}
