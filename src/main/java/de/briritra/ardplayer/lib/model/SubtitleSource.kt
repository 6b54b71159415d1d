package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Source uri and type of a [Subtitle].
 *
 * @property kind       Source format ([SubtitleFormat])
 * @property url        Source uri, if any
 */
@Serializable
internal data class SubtitleSource(
    val kind: SubtitleFormat,
    val url: String? = null,
)
