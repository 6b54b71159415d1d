/*
 * Cast or crew entry in which only normDbId may be null or absent.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CastAndCrewItemDto(
    val name: String,
    val type: String,
    val role: String,
    val normDbId: String?
) {
    companion object {}
}
