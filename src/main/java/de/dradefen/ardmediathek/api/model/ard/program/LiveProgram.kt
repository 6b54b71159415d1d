/*
 * Models one live programme entry with its JSON key mappings. Every property is nullable; epgId
 * and regional default to null, while summary defaults to an empty string.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveProgram(
        @Json(name = "epg_id") val epgId: String? = null,
        @Json(name = "regional") val regional: Int? = null,
        @Json(name = "title") val title: String?,
        @Json(name = "sub_title") val subtitle: String?,
        @Json(name = "channel") val channel: LiveProgramChannel?,
        @Json(name = "start") val startTime: String?,
        @Json(name = "stop") val endTime: String?,
        @Json(name = "image") val imageUrl: String?,
        @Json(name = "short_text") val summary: String? = ""
) {
    /**
     * This empty companion allows extension functions on LiveProgram.Companion.
     */
    companion object
}
