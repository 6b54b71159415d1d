/*
 * Holds a time slot's title together with its heightUnits, with a JSON adapter generated for it.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class TimeSlotDto(
    val heightUnits: Int,
    val title: String
)
