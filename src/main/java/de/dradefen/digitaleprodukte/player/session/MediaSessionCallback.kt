package de.dradefen.digitaleprodukte.player.session

import android.os.Bundle
import android.os.ResultReceiver
import c.b.a.c.q0
import c.b.a.c.v
import c.b.a.c.h1.a.a
import de.dradefen.digitaleprodukte.player.exoplayer.StreamPlayerBuilder

class MediaSessionCallback(private val player: StreamPlayerBuilder, private val listener: ActiveStateListener) : a.b {
    interface ActiveStateListener {
        fun onActiveChanged(active: Boolean)
    }

    /**
     * No custom commands are handled. Returning false reports that.
     */
    override fun a(player: q0, controlDispatcher: v, command: String?, extras: Bundle?, cb: ResultReceiver?) =
        false

    // reports whether captions are available
    override fun f(player: q0): Boolean {
        return this.player.hasSubtitles()
    }

    /**
     * The enabled flag is passed on to the listener unchanged.
     */
    override fun t(player: q0, enabled: Boolean) {
        listener.onActiveChanged(enabled)
    }
}
