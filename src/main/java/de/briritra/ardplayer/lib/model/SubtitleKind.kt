package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type of this subtitle:
 *
 * @property NORMAL             Normal subtitles
 * @property SIMPLE_LANGUAGE    Subtitles in simple language
 * @property CLOSED_CAPTIONS    Closed captions
 *
 */
@Serializable
enum class SubtitleKind(val stringVal: String) {
    /**
     * stringVal repeats each serial name, so keep both in step when adding or renaming a kind.
     */
    @SerialName("normal")
    NORMAL("normal"),

    @SerialName("simple-language")
    SIMPLE_LANGUAGE("simple-language"),

    @SerialName("closed-captions")
    CLOSED_CAPTIONS("closed-captions"),
}
