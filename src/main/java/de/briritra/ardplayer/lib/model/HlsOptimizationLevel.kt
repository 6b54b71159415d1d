/*
 * Lists three HLS optimization levels, which kotlinx.serialization reads and writes as the
 * lowercase @SerialName strings instead of the constant names.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * HLS optimization level enumeration
 */
@Serializable
enum class HlsOptimizationLevel {
    @SerialName("quality")
    QUALITY,

    @SerialName("smoothest")
    SMOOTHEST,

    @SerialName("responsive")
    RESPONSIVE,
}
