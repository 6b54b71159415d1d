package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Configuration of the player.
 *
 * @property generic generic config
 * @property web config for the web player
 * @property ios config for the ios player
 * @property android config for the android player
 */
@Serializable
data class PlayerConfig(
    val generic: GenericConfig? = null,
    val web: WebConfig? = null,
    val ios: EmbeddedConfig? = null,
    val android: EmbeddedConfig? = null,
    val pluginData: Map<String, @Contextual JsonObject>
) {

    companion object {
        /**
         * Decodes a config from JSON; throws [LegacyFormatException] if the input
         * fails to decode and looks like the legacy format.
         */
        @JvmStatic
        fun decodeFromString(value: String?): PlayerConfig? {
            try {
                // Null input returns null without decoding.
                return value?.let { format.decodeFromString<PlayerConfig?>(value) }
            } catch (e: IllegalArgumentException) {
                // kotlinx.serialization decoding errors extend IllegalArgumentException; input
                // mentioning "_autoplay" or "_baseUrl" is reported as legacy format instead.
                if (value?.contains("_autoplay") == true || value?.contains("_baseUrl") == true) {
                    throw LegacyFormatException()
                } else {
                    throw e
                }
            } catch (t: Throwable) {
                // Other failures are rewrapped, so callers see only IllegalArgumentException or
                // LegacyFormatException; throws from the catch above skip this clause.
                throw IllegalArgumentException(t)
            }
        }
    }
}
