/*
 * Sealed base for pixel configurations, each holding a private tracker string bound to the JSON
 * key "tracker".
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.Json

sealed class PixelConfig(
    @Json(name = "tracker")
    private val tracker: String
)
