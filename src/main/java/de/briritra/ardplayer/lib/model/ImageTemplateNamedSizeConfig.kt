package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Configuration for a named image variant.
 */
@Serializable
internal data class ImageTemplateNamedSizeConfig(

    /**
     * The major size of the requested image must be larger than this value to use this variant.
     */
    val minWidth: Double,

    /**
     * A string representing the given size. The exact meaning is defined by the template specification.
     */
    val value: String,
)
