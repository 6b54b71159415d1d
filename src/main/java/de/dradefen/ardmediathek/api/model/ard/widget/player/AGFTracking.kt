/*
 * A PixelConfig whose tracker is the AGF enum constant's name, carrying one required
 * AgfMetadataSDK.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingType

@JsonClass(generateAdapter = true)
data class AGFTracking(val agfMetaDataSDK: AgfMetadataSDK) : PixelConfig(tracker = TrackingType.AGF.name)
