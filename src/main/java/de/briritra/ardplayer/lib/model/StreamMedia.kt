/*
 * Describes one playable stream variant: its URL, MIME type, optional resolution, aspect ratio,
 * capability flags, codec, label and its audio tracks, all readable through kotlinx.serialization.
 * The init block rejects instances with no audio tracks or a blank URL. equals and hashCode are
 * written by hand because a data class compares an array field by reference, not by its contents.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StreamMedia(
    val url : String,
    val mimeType: String,

    val fallbackGroup:Int?=null,

    val maxHResolutionPx: Double?=null,
    val maxVResolutionPx: Double?=null,
    val aspectRatio: StreamAspectRatio?=null,

    @SerialName("isAdaptiveQualitySelectable")
    val isAdaptiveQualitySelectable: Boolean? = false,

    @SerialName("isHighDynamicRange")
    val isHighDynamicRange: Boolean?=null,

    @SerialName("isUltraLowLatency")
    val isUltraLowLatency:Boolean?=null,

    val videoCodec: String? = null,

    val forcedLabel: String? = null,

    val audios:Array<StreamAudioInfo>

) {
    /**
     * Decoding also builds the object through the constructor, so bad input fails here with
     * IllegalArgumentException rather than producing a partly valid instance.
     */
    init {
        require(audios.isNotEmpty()) { "StreamMedia.audios[] must not be empty" }
        // isNotBlank rejects both "" and whitespace-only URLs such as "  ".
        require(url.isNotBlank()) { "StreamMedia.url must not be empty" }
    }

    // fallbackGroup is not part of equality; audios are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamMedia

        if (url != other.url) return false
        if (mimeType != other.mimeType) return false
        if (maxHResolutionPx != other.maxHResolutionPx) return false
        if (maxVResolutionPx != other.maxVResolutionPx) return false
        if (aspectRatio != other.aspectRatio) return false
        if (isAdaptiveQualitySelectable != other.isAdaptiveQualitySelectable) return false
        if (isHighDynamicRange != other.isHighDynamicRange) return false
        if (isUltraLowLatency != other.isUltraLowLatency) return false
        if (videoCodec != other.videoCodec) return false
        if (forcedLabel != other.forcedLabel) return false
        // Audio tracks are compared element by element and in order, so the same tracks in a
        // different order make two instances unequal.
        if (!audios.contentEquals(other.audios)) return false

        return true
    }

    override fun hashCode(): Int {
        // This uses exactly the fields that equals compares, so equal instances hash the same, and
        // a null field adds 0. For example, two streams that differ only in fallbackGroup are
        // equal and get the same hash.
        var result = url.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (maxHResolutionPx?.hashCode() ?: 0)
        result = 31 * result + (maxVResolutionPx?.hashCode() ?: 0)
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (isAdaptiveQualitySelectable?.hashCode() ?: 0)
        result = 31 * result + (isHighDynamicRange?.hashCode() ?: 0)
        result = 31 * result + (isUltraLowLatency?.hashCode() ?: 0)
        result = 31 * result + (videoCodec?.hashCode() ?: 0)
        result = 31 * result + (forcedLabel?.hashCode() ?: 0)
        result = 31 * result + audios.contentHashCode()
        return result
    }
}
