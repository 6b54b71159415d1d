package de.dradefen.digitaleprodukte.player.session

import android.os.Bundle
import android.os.ResultReceiver
import c.b.a.c.q0
import c.b.a.c.v
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import de.dradefen.digitaleprodukte.player.exoplayer.StreamPlayerBuilder

class MediaSessionCallback(private val player: StreamPlayerBuilder, private val listener: ActiveStateListener) : MediaSessionConnector.CaptionCallback {
    interface ActiveStateListener {
        fun onActiveChanged(active: Boolean)
    }

    /**
     * No custom commands are handled. Returning false reports that.
     */
    override fun onCommand(player: q0, controlDispatcher: v, command: String?, extras: Bundle?, cb: ResultReceiver?) =
        false

    // reports whether captions are available
    override fun hasCaptions(player: q0): Boolean {
        return this.player.hasSubtitles()
    }

    /**
     * The enabled flag is passed on to the listener unchanged.
     */
    override fun onSetCaptioningEnabled(player: q0, enabled: Boolean) {
        listener.onActiveChanged(enabled)
    }
}
