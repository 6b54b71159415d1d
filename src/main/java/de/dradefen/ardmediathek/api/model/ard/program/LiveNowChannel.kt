/*
 * Holds one channel's identifiers, display name and list of current program events.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveNowChannel(
    val id: String,
    val dvbId: String,
    val name: String,
    val events: List<LiveNowEvent>
)
