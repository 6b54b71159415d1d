/*
 * Holds the serializable min, max and step values for variable-width image templates.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ImageTemplateWidthConfig(
    val min: Double,
    val max: Double,
    val stepSize: Double,
)
