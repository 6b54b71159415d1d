/*
 * Serializable audio track description: kind and language code are required, while channel layout,
 * count and codec may be absent.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamAudioInfo(
    val kind: AudioStreamKind,
    val languageCode: String,
    val channels: AudioStreamChannels? = null,
    val channelCount: Int? = null,
    val codec: String? = null
)
