/*
 * Passes play and pause requests from the media session straight to the default dispatcher, so
 * playback control behaves exactly as it does with DefaultControlDispatcher.
 */
package de.dradefen.digitaleprodukte.player.session

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player
import de.dradefen.digitaleprodukte.player.exoplayer.ExoPlayerManager

class PlaybackControlDispatcher(private val player: ExoPlayerManager) : DefaultControlDispatcher() {

    override fun dispatchSetPlayWhenReady(
        player: Player,
        playWhenReady: Boolean
    ): Boolean {
        return super.dispatchSetPlayWhenReady(player, playWhenReady)
    }
}
