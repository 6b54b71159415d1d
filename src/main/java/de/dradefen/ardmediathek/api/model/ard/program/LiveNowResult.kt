package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonClass

/**
 * The events running now, keyed by channel. The adapter rejects a null or absent events map.
 */
@JsonClass(generateAdapter = true)
data class LiveNowResult(val events: Map<String, LiveNowEvent>)
