/*
 * Holds an optional _plugin integer and an optional list of stream items, both null when absent.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaArrayItem(
  val _plugin: Int? = null,
  val _mediaStreamArray: List<MediaStreamArrayItem>? = null
)
