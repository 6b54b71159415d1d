/*
 * Image kinds, each mapped to a fixed serialized name.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MetaImageType {
    @SerialName("preview") PREVIEW,
    @SerialName("audio") AUDIO,
    /**
     * Here the serialized name differs from the constant name.
     */
    @SerialName("maturityContentBlocked") MATURITY_BLOCKED,
}
