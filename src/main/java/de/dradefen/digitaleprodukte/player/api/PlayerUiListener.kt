/*
 * Lets the UI be driven from outside, with PlaybackController.addListener registering it: progress
 * and play-button colors, controller visibility and auto-hide, fullscreen, subtitles, download
 * availability, seek increments, back button and artwork. It also holds registered PlayerListener
 * instances and Callback hooks, so event consumers attach here rather than to the controller.
 */
package de.dradefen.digitaleprodukte.player.api

/**
 * Interface for UI components to handle player state updates
 */
interface PlayerUiListener {
    fun setProgressColor(color: Int)

    fun setFullscreenEnabled(enabled: Boolean, fullscreen: Boolean)

    fun setSubtitlesVisible(visible: Boolean)

    fun setControllerAutoHide(autoHide: Boolean)

    fun isSubtitlesVisible(): Boolean

    fun isControllerVisible(): Boolean

    fun setControllerEnabled(enabled: Boolean)

    fun setControllerVisible(visible: Boolean)

    fun setFullscreen(fullscreen: Boolean)

    fun setDownloadAvailable(available: Boolean)

    fun addPlayerListener(playerListener: PlayerListener)

    /**
     * Takes a nullable Callback, so callers may pass null.
     */
    fun addCallback(callback: Callback?)

    fun removePlayerListener(playerListener: PlayerListener)

    fun reset()

    fun setPlayButtonColor(color: Int)

    /**
     * Increments are given in milliseconds as an Int, for this setter and
     * setFastForwardIncrementMs alike.
     */
    fun setRewindIncrementMs(incrementMs: Int)

    fun setFastForwardIncrementMs(incrementMs: Int)

    fun setBackButtonVisible(visible: Boolean)


    fun showArtwork(url : String)
}
