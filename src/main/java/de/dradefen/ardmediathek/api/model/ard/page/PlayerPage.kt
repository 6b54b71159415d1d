/*
 * Holds a player page decoded by Moshi: identifiers, an age rating string, tracking data, links
 * and player widgets.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.player.WidgetBase

/**
 * Unlike ChannelShowsPage, personalized is a non-null Boolean with no default; only isChildContent
 * falls back to false.
 */
@JsonClass(generateAdapter = true)
data class PlayerPage(
    val id: String,
    val fskRating: String,
    val title: String,
    val tracking: Tracking,
    val trackingPiano: TrackingPiano?,
    val links: Links,
    val personalized: Boolean,
    val widgets: List<WidgetBase>,
    val isChildContent: Boolean? = false
)
