/*
 * Shares one lenient JSON configuration and a decode helper that logs failures and returns null
 * instead of throwing.
 */
package de.briritra.ardplayer.lib.model

import de.briritra.ardplayer.lib.AppLogger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

private val json: Json = Json {
    decodeEnumsCaseInsensitive = true
    coerceInputValues = true
    classDiscriminator = "type"
}

public val format: Json get() = json

public inline fun <reified T> Json.decodeFromStringOrNull(input: String): T? {
    // Because Throwable is caught, malformed input, mismatched types and a failed serializer
    // lookup all end in a logged null.
    return try {
        decodeFromString(serializersModule.serializer<T>(), input)
    } catch (t: Throwable) {
        AppLogger.error(
            "[JSON]",
            "decoding failed, returning null",
            t
        )
        null
    }
}
