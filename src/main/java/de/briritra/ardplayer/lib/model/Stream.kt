/*
 * Serializable model of one stream: its kind, optional labels and video language, and a non-empty
 * array of media entries. Construction rejects an empty array, and equality and hashing compare
 * that array by content.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class Stream(
    val kind: StreamKind,
    val kindName: String? = null,
    val isAudioOnly: Boolean? = null,
    val media: Array<StreamMedia>,
    val videoLanguageCode: String? = null
) {
    init {
        // This check runs on every construction, so any Stream holds at least one media entry.
        if (media.isEmpty()) {
            throw IllegalArgumentException("Stream.media[] must not be empty")
        }
    }

    // Compares the media array by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Stream

        if (kind != other.kind) return false
        if (kindName != other.kindName) return false
        if (isAudioOnly != other.isAudioOnly) return false
        if (!media.contentEquals(other.media)) return false
        if (videoLanguageCode != other.videoLanguageCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + (kindName?.hashCode() ?: 0)
        result = 31 * result + (isAudioOnly?.hashCode() ?: 0)
        // contentHashCode matches the contentEquals check in equals, so two streams with equal
        // media arrays also get equal hash codes.
        result = 31 * result + media.contentHashCode()
        result = 31 * result + (videoLanguageCode?.hashCode() ?: 0)
        return result
    }
}
