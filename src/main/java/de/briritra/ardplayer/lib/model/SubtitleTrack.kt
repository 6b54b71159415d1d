package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Represent a subtitle track
 *
 * @property languageCode       Language code (e.g. `de`, `en`)
 * @property kind               Type of subtitle ([SubtitleKind])
 * @property active             Is this subtitle track currently enabled?
 * @property label              Name of the subtitle track (e.g. `English`, `Deutsch`)
 *
 */
@Serializable
data class SubtitleTrack(
    val languageCode: String,
    val kind: SubtitleKind,
    val active: Boolean,
    val label: String,
)
