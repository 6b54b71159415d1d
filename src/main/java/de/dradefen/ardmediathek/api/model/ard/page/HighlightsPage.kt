/*
 * Models a highlights page read from JSON: an id, links, a personalized flag, tracking data and a
 * widget list, each one required and non-null.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonClass

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

@JsonClass(generateAdapter = true)
data class HighlightsPage(
    val id: String,
    val links: Links,
    val personalized: Boolean,
    val tracking: Tracking,
    val widgets: List<Widget>
)
