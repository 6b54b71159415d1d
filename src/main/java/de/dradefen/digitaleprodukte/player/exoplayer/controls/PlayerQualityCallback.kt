package de.dradefen.digitaleprodukte.player.exoplayer.controls

/**
 * Callbacks for the quality choice, play, the end of a seek and the subtitle toggle.
 */
interface PlayerQualityCallback {
    fun onQualitySelected(height: Int)
    fun onPlay()
    fun onSeekFinished()
    fun onSubtitlesVisibilityChanged(visible: Boolean)
}
