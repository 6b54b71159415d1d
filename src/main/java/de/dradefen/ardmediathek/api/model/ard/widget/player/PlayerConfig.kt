package de.dradefen.ardmediathek.api.model.ard.widget.player

import n6.i_2

/**
 * Both properties default to null, so an empty object yields PlayerConfig(null, null).
 */
@i_2(generateAdapter = true)
data class PlayerConfig(
	val embedded: PlayerConfigEmbedded? = null,
	val href: String? = null
)
