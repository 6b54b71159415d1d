/*
 * Player media payload decoded from JSON; every property is nullable but has no default value, so
 * each must be passed to the constructor explicitly.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCollectionEmbedded(
  val _type: String?,
  val _isLive: Boolean?,
  val _duration: Int?,
  val _previewImage: String?,
  val _subtitleUrl: String?,
  val _subtitleWebVTTUrl: String?,
  val _mediaArray: List<MediaArrayItem>?,
  val _alternativeMediaArray: List<AlternativeMediaItem>?
)
