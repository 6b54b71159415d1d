package de.dradefen.ardmediathek.api.model.ard.compilation

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.constants.ImageType
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

/**
 * Only images, trackingPiano and isChildContent may be null; isChildContent defaults to false.
 */
@JsonClass(generateAdapter = true)
data class CompilationPage(
    val id: String,
    val images: Map<ImageType, TeaserImage>?,
    val links: Links,
    val personalized: Boolean,
    val title: String,
    val description: String,
    val tracking: Tracking,
    val trackingPiano: TrackingPiano?,
    val widgets: List<Widget>,
    val isChildContent: Boolean? = false
)
