/*
 * Models a series page read from JSON. id, title, tracking and widgets are required; synopsis,
 * image, publisher and links can be null or missing.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonClass

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Publisher
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

@JsonClass(generateAdapter = true)
data class SeriesPage(
    val id: String,
    val synopsis: String?,
    val image: TeaserImage?,
    val title: String,
    val tracking: Tracking,
    val widgets: List<Widget>,
    val publicationService: Publisher?,
    val links: Links?
)
