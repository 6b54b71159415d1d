/*
 * Describes an event image with optional title, text and producer and a required content URL.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveNowEventImage(
    val title: String?,
    val text: String?,
    val producer: String?,
    val contentUrl: String
)
