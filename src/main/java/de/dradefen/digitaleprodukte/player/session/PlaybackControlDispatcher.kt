package de.dradefen.digitaleprodukte.player.session

import c.b.a.c.q0
import c.b.a.c.w
import de.dradefen.digitaleprodukte.player.exoplayer.ExoPlayerManager

class PlaybackControlDispatcher(private val player: ExoPlayerManager) : w() {

    override fun b(
        player: q0,
        playWhenReady: Boolean
    ): Boolean {
        // Stop runs after the default handling on every playWhenReady change, whether playing or
        // pausing. The base result is still returned.
        val changed = super.b(player, playWhenReady)
        this.player.stop()
        return changed
    }
}
