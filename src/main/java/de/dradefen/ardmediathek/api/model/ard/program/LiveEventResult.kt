/*
 * Wraps a JSON events map from string keys to LiveProgram lists.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveEventResult(val events: Map<String, List<LiveProgram>>)
