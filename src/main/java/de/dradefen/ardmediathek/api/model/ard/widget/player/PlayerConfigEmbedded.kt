/*
 * Embedded player settings; every property except _pixelConfig has a default, so _pixelConfig must
 * always be passed.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerConfigEmbedded(
    val _baseUrl: String? = null,
    val _baseAssetUrl: String? = null,
    val _autoplay: String? = null,
    val _showSubtitelAtStart: Boolean = false,
    val _pixelConfig: List<PixelConfig>?
)
