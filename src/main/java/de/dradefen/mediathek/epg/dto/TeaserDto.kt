package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano

/**
 * One programme guide entry. id, broadcastedOn, broadcastEnd, duration, heightUnits, title and
 * coreTitle are required; splitPart, trackingPiano and castAndCrew fall back to their defaults when
 * absent.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TeaserDto(
    val id: String,
    val followUps: List<TeaserDto>?,
    val binaryFeatures: List<String>?,
    val broadcastedOn: String,
    val broadcastEnd: String,
    val duration: Int,
    val blockDuration: Int?,
    val heightUnits: Int,
    val title: String,
    val live: Boolean?,
    val coreTitle: String,
    val synopsis: String?,
    val subline: String?,
    val maturityContentRating: String?,
    val images: ImageMapDto?,
    val channel: ChannelDto?,
    val isLocal: Boolean?,
    val links: LinkDto?,
    val programDayDate: String?,
    val splitPart: Int = 0,
    val trackingPiano: TrackingPiano? = null,
    val castAndCrew: List<CastAndCrewItemDto>? = null
)
