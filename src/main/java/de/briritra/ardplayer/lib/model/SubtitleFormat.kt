/*
 * Lists the formats a subtitle source can have, each with its serialized name.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class SubtitleFormat {
    /**
     * Serialization uses these SerialName strings instead of the constant names.
     */
    @SerialName("ebutt")
    EBU_TT,

    @SerialName("embedded")
    EMBEDDED,

    @SerialName("webvtt")
    WEB_VTT,
}
