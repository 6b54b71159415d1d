/*
 * Holds an event's required short title plus an optional long title and subtitle.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveNowEventTitle(
    val short: String,
    val long: String?,
    val subTitle: String?
)
