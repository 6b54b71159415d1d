/*
 * Holds an optional list of stream strings, null when absent.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaStreamArrayItem(
  val _stream: List<String>? = null
)
