/*
 * Describes a serializable player configuration made of one required base URL plus optional HLS
 * and player look-and-behavior settings.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Only baseUrl must be present when decoding. Every other property defaults to null, so input that
 * omits it still decodes, and null means no value was given.
 */
@Serializable
internal data class WebConfig(
    val baseUrl: String,
    val hlsOptimizationLevel: HlsOptimizationLevel? = null,
    
    // Player look and behavior:
    val forcedVolumePercent: Double? = null,
    val isForcedAutoplay: Boolean? = null,
    val enablePostMessage: Boolean? = null,
    val enableMaturityLogin: Boolean? = null,
    val disablePosterImage: Boolean? = null,
    val disablePosterTitle: Boolean? = null,
    val enableBackButton: Boolean? = null,
    val showBackButtonAsClose: Boolean? = null,
    val allowBackButtonInFullscreen: Boolean? = null,
    val disableBackButtonTitle: Boolean? = null,

    val isAudioSticky: Boolean? = null,
    val isForcedVideoView: Boolean? = null,
)
