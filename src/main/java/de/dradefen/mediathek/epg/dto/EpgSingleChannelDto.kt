package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class EpgSingleChannelDto(
        val id: String,
        val crid: String,
        val timeSlots: List<List<TeaserDto>>,
        val localChannelList: List<LocalChannelDto>?,
        val trackingPiano: TrackingPiano? = null,
) {
    /**
     * Null when the list is null, when no entry has localDefault == true, or when localDefault is
     * null. The first match wins.
     */
    val localChannelName: String?
        get() = localChannelList?.find { it.localDefault == true }?.id

    val distinctTeasers: ImmutableList<TeaserDto>
        get() = timeSlots.flatten().flatMap {
            // Each teaser is followed by its followUps. distinctBy keeps the first occurrence of
            // an id, so a teaser seen earlier wins over a later duplicate.
            it.followUps?.let { nestedList ->
                listOf(it, *nestedList.toTypedArray())
            } ?: listOf(it)
        }.distinctBy { it.id }
            .toImmutableList()

}
