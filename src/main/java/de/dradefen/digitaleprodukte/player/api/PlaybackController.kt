/*
 * Controls playback of one PlayerVideo: prepare loads it at a start position, optionally
 * autoplaying, release frees it, and it can observe an Android lifecycle.
 */
package de.dradefen.digitaleprodukte.player.api

import androidx.lifecycle.LifecycleObserver

interface PlaybackController : LifecycleObserver {
    fun addListener(listener: PlayerUiListener)
    fun pause()
    fun stop()
    fun isPlaying() : Boolean
    fun getCurrentPosition() : Long

    fun prepare(video: PlayerVideo, autoplay: Boolean, position: Long)
    fun release()

    companion object Holder
}
