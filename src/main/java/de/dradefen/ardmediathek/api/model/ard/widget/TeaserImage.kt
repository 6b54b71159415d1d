/*
 * Wraps a single required src string and has no other fields.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeaserImage(
    val src: String
)
