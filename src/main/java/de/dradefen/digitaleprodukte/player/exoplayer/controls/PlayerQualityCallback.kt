package de.dradefen.digitaleprodukte.player.exoplayer.controls

/**
 * Callbacks for the quality choice and for play state changes.
 */
interface PlayerQualityCallback {
    fun onQualitySelected(height: Int)
    fun onPlay()
    fun onPause2()
    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
}
