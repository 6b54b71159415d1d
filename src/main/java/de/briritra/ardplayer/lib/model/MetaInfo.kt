/*
 * Holds a serializable player item's metadata: a required title and a non-empty image array, with
 * every other field optional and defaulting to null, so absent keys decode to null. Construction
 * rejects an empty image array. Equality and hashing are written out by hand so that instances
 * with equal image contents compare and hash alike.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class MetaInfo(
    val durationSeconds: Double? = null,
    val hideDuration: Boolean? = null,
    val title: String,
    val subHeading: String? = null,
    val seriesTitle: String? = null,
    val synopsis: String? = null,
    val embed: EmbedConfig? = null,
    val clipSourceName: String? = null,
    val broadcastedOnDateTime: String? = null,
    val availableToDateTime: String? = null,
    val maturityContentRating: MaturityContentRating? = null,
    val images: Array<MetaImage>,
    val publicationService: PublicationService? = null
) {
    init {
        // Throws IllegalArgumentException for an empty array, so every instance holds at least one
        // image.
        require(images.isNotEmpty()) { "MetaInfo.images[] must not be empty" }
    }

    // Images are compared by content, not by array reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of another class returns false before the cast below.
        if (javaClass != other?.javaClass) return false

        other as MetaInfo

        if (durationSeconds != other.durationSeconds) return false
        if (hideDuration != other.hideDuration) return false
        if (title != other.title) return false
        if (subHeading != other.subHeading) return false
        if (seriesTitle != other.seriesTitle) return false
        if (synopsis != other.synopsis) return false
        if (embed != other.embed) return false
        if (clipSourceName != other.clipSourceName) return false
        if (broadcastedOnDateTime != other.broadcastedOnDateTime) return false
        if (availableToDateTime != other.availableToDateTime) return false
        if (maturityContentRating != other.maturityContentRating) return false
        // Matches only when both arrays have the same length and equal MetaImage entries in the
        // same order.
        if (!images.contentEquals(other.images)) return false
        if (publicationService != other.publicationService) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so with durationSeconds and hideDuration both null the result is
        // still 0 after the second step.
        var result = durationSeconds?.hashCode() ?: 0
        result = 31 * result + (hideDuration?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subHeading?.hashCode() ?: 0)
        result = 31 * result + (seriesTitle?.hashCode() ?: 0)
        result = 31 * result + (synopsis?.hashCode() ?: 0)
        result = 31 * result + (embed?.hashCode() ?: 0)
        result = 31 * result + (clipSourceName?.hashCode() ?: 0)
        result = 31 * result + (broadcastedOnDateTime?.hashCode() ?: 0)
        result = 31 * result + (availableToDateTime?.hashCode() ?: 0)
        result = 31 * result + (maturityContentRating?.hashCode() ?: 0)
        // Pairs with contentEquals above, so instances that are equal also share a hash code.
        result = 31 * result + images.contentHashCode()
        result = 31 * result + (publicationService?.hashCode() ?: 0)
        return result
    }
}
