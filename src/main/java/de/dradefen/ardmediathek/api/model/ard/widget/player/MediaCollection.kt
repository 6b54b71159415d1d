/*
 * Wraps an optional embedded media payload and an optional href, both defaulting to null.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCollection(
  val embedded: MediaCollectionEmbedded? = null,
  val href: String? = null
)
