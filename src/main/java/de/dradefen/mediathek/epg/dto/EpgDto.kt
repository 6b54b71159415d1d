package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano

/**
 * The programme guide of several channels. channels and timeSlots are required; trackingPiano
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
data class EpgDto(
    val channels: List<EpgSingleChannelDto>,
    val timeSlots: List<TimeSlotDto>,
    val trackingPiano: TrackingPiano? = null
)
