package de.dradefen.ardmediathek.api.model.ard.widget.player

/**
 * A media collection as MediaCollectionV6JsonAdapter reads it: the embedded object is kept as raw
 * JSON text. Both properties may be null.
 */
data class MediaCollectionV6(
  val embedded: String?,
  val href: String?
)
