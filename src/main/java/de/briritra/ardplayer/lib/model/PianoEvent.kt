package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable
import serialization.AnySerializer

/**
 * Model for a piano event.
 */
@Serializable
data class PianoEvent(
    val type: String = "",
    val options: Map<String, @Serializable(with = AnySerializer::class) Any>? = null,
    val properties: Map<String, @Serializable(with = AnySerializer::class) Any> = emptyMap()
)
