/*
 * Declares the Listener marker type that DownloadPlaybackController implements, with addListener
 * and removeListener taking that type.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.download

class DownloadListenerHub {

    interface Listener

    fun addListener(listener: Listener) {
        throw NullPointerException()
    }

    fun removeListener(listener: Listener) {
        throw NullPointerException()
    }
}
