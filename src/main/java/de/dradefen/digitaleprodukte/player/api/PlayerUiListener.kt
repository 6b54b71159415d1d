package de.dradefen.digitaleprodukte.player.api

/**
 * Interface for UI components to handle player state updates
 */
interface PlayerUiListener {
    /**
     * Takes Int, while PlayerListener.onVideoPositionChanged reports Long, so forwarding that
     * value requires narrowing.
     */
    fun setPosition(position: Int)

    fun setBuffering(buffering: Boolean, initial: Boolean)

    fun setControlsVisible(visible: Boolean)

    fun setArtworkVisible(visible: Boolean)

    fun isPlaying(): Boolean

    fun isMuted(): Boolean

    fun setSeekable(seekable: Boolean)

    fun setLiveMode(live: Boolean)

    fun setAutoplay(autoplay: Boolean)

    fun setSubtitlesVisible(visible: Boolean)

    fun addPlayerListener(playerListener: PlayerListener)

    fun addCallback(callback: Callback?)

    /**
     * Counterpart of addPlayerListener. Callbacks from addCallback have no matching remove.
     */
    fun removePlayerListener(playerListener: PlayerListener)

    fun reset()

    fun setVideoQuality(quality: Int)

    fun setSpeed(speed: Int)

    fun setVolume(volume: Int)

    fun setPipMode(enabled: Boolean)


    fun showMessage(message : String)
}
