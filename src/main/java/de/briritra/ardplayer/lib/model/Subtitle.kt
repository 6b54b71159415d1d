package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Represent a subtitle.
 *
 * @property kind         Type of subtitle ([SubtitleKind])
 * @property languageCode Language code (e.g. `de`, `en`)
 * @property sources      Available sources of this subtitle
 *
 */
@Serializable
internal data class Subtitle(
    val kind: SubtitleKind,
    val languageCode: String,
    val sources: Array<SubtitleSource>,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Subtitle

        if (kind != other.kind) return false
        if (languageCode != other.languageCode) return false
        // Element-wise, using each SubtitleSource's own equality, so the order of sources matters.
        if (!sources.contentEquals(other.sources)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + languageCode.hashCode()
        // contentHashCode matches the contentEquals check, so subtitles that compare equal always
        // hash alike in sets and maps.
        result = 31 * result + sources.contentHashCode()
        return result
    }
}
