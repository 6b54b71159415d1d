/*
 * Pairs a teaser with its tracking data. Its adapter rejects JSON that leaves either field out or
 * sets it to null.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TeaserDetailDto(
    val teaser: TeaserDto,
    val trackingPiano: TrackingPiano
)
