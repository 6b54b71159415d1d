/*
 * Holds a page model decoded by Moshi from JSON: identifiers, tracking data, widgets and links.
 * Only trackingPiano may be null on purpose, and both Boolean flags default to false when the JSON
 * omits them.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

@JsonClass(generateAdapter = true)
data class ChannelShowsPage(
    val id: String,
    val title: String,
    val tracking: Tracking,
    val trackingPiano: TrackingPiano?,
    val widgets: List<Widget>,
    val isChildContent: Boolean? = false,
    val personalized: Boolean? = false,
    val links: Links
)
