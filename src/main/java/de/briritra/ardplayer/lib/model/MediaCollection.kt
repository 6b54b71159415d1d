/*
 * A serializable media model that carries one or more streams plus optional subtitles, live
 * settings, metadata and per-plugin JSON data. Construction rejects an empty stream array. equals
 * and hashCode compare the arrays by content. The companion decodes JSON through getFormat() and
 * reports every decode failure as an IllegalArgumentException or a LegacyFormatException.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

@Serializable
data class MediaCollection(
    val id: String? = null,
    val comment: String? = null,
    val isGeoBlocked: Boolean? = null,
    val streams: Array<Stream>,
    val subtitles: Array<Subtitle>? = null,
    val live: LiveConfig? = null,
    val meta: MetaInfo,
    val pluginData: Map<String, JsonObject>? = null,
) {
    init {
        // require throws IllegalArgumentException, so a JSON document with an empty streams array
        // fails decoding and reaches the IllegalArgumentException branch below.
        require(streams.isNotEmpty()) { "Streams must not be empty" }
    }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaCollection

        if (id != other.id) return false
        if (comment != other.comment) return false
        if (isGeoBlocked != other.isGeoBlocked) return false
        if (!streams.contentEquals(other.streams)) return false
        if (subtitles != null) {
            if (other.subtitles == null) return false
            // Both arrays are non-null here, so they are compared element by element.
            if (!subtitles.contentEquals(other.subtitles)) return false
        } else if (other.subtitles != null) return false
        if (live != other.live) return false
        if (meta != other.meta) return false
        if (pluginData != other.pluginData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (isGeoBlocked?.hashCode() ?: 0)
        result = 31 * result + streams.contentHashCode()
        // A null subtitles array hashes to 0 while an empty one hashes to 1, matching equals,
        // which treats null and empty as different.
        result = 31 * result + (subtitles?.contentHashCode() ?: 0)
        result = 31 * result + (live?.hashCode() ?: 0)
        result = 31 * result + meta.hashCode()
        result = 31 * result + (pluginData?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Deserializes [MediaCollection] from string
         * @param value The JSON representation of [MediaCollection]
         * If it is null, this method returns null
         */
        @JvmStatic
        fun decodeFromString(value: String?): MediaCollection? {
            return if (value == null) null
            else {
                try {
                    // The nullable serializer makes the JSON literal null decode to null rather
                    // than fail.
                    getFormat().decodeFromString(serializer().nullable, value)
                } catch (e: Throwable) {
                    when (e) {
                        is IllegalArgumentException -> {
                            // kotlinx SerializationException extends IllegalArgumentException, so
                            // parse and field errors land here; input containing "_mediaArray" is
                            // reported as LegacyFormatException instead.
                            if (value.contains("_mediaArray")) {
                                throw LegacyFormatException()
                            } else {
                                throw e
                            }
                        }
                        else -> {
                           // Other throwables are wrapped, so callers need to handle only
                           // IllegalArgumentException or LegacyFormatException.
                           throw IllegalArgumentException(e)
                        }
                    }
                }
            }
        }
    }
}
