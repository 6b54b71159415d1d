/*
 * Player configuration with an optional embedded part and link, both null by default.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerConfig(
	val embedded: PlayerConfigEmbedded? = null,
	val href: String? = null
)
