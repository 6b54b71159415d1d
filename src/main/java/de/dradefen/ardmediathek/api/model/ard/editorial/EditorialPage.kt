/*
 * An editorial page as read from JSON, holding its id, title, links, tracking data, a personalized
 * flag and its ordered list of widgets.
 */
package de.dradefen.ardmediathek.api.model.ard.editorial

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

@JsonClass(generateAdapter = true)
data class EditorialPage(
    val id: String,
    val links: Links,
    val personalized: Boolean,
    val title: String,
    val tracking: Tracking,
    val widgets: List<Widget>
)
