package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter requires now to be present when parsing; it may be null.
 */
@JsonClass(generateAdapter = true)
data class LiveNowEvent(@Json(name = "now") val now: LiveProgram?)
