/*
 * Pairs an optional list of type strings with an optional list of MediaArrayItem entries.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlternativeMediaItem(
    val _type: List<String>?,
    val _mediaArray: List<MediaArrayItem>?
)
