/*
 * Holds one guide page read from JSON: its id, title, links, tracking data, personalized flag and
 * guide widgets, all required and non-null.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.GuideWidget
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuidePage(
    val id: String,
    val links: Links,
    val personalized: Boolean,
    val title: String,
    val tracking: Tracking,
    val widgets: List<GuideWidget>
)
