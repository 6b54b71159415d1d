package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

/**
 * Generic configuration for the ARD player
 */
@Serializable
internal data class GenericConfig(
    /** If true, show the remaining time. */
    val isTimeRemainingDisplay: Boolean? = null,

    /**
     * The default setting of whether to show subtitles on start.
     */
    val isShowSubtitleAtStart: Boolean? = null,

    /** If true, start playback automatically. */
    val isAutoplay: Boolean? = null,

    /** If true, start with muted audio. */
    val isMuted: Boolean? = null,

    /** Start playback at an arbitrary position of the video in seconds. */
    val vodStartSeconds: Double? = null,

    /** End playback at an arbitrary position of the video in seconds. */
    val vodEndSeconds: Double? = null,

    /** Initial playhead position of the video in seconds. */
    val vodInitialPlayheadSeconds: Double? = null,

    /** Whether DVR is enabled. */
    val isDvrEnabled: Boolean? = null,

    /** Volume in percent. */
    val volumePercent: Double? = null,

    /** Configuration for image template. */
    val imageTemplateConfig: ImageTemplateConfig? = null,
)
