/*
 * Answers the media session's caption queries and commands. It handles no custom commands, reports
 * whether captions exist from the stream player, and passes caption toggles on to a listener.
 */
package de.dradefen.digitaleprodukte.player.session

import android.os.Bundle
import android.os.ResultReceiver
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import de.dradefen.digitaleprodukte.player.exoplayer.StreamPlayerBuilder

class MediaSessionCallback(private val player: StreamPlayerBuilder, private val listener: ActiveStateListener) : MediaSessionConnector.CaptionCallback {
    interface ActiveStateListener {
        fun onCaptioningEnabledChanged(enabled: Boolean)
    }

    /**
     * Returning false tells the connector that no custom command was handled here.
     */
    override fun onCommand(player: Player, controlDispatcher: ControlDispatcher, command: String?, extras: Bundle?, cb: ResultReceiver?) =
        false

    // reports whether captions are available
    override fun hasCaptions(player: Player): Boolean {
        // "this." is needed because the parameter named player hides the field, so availability
        // comes from the StreamPlayerBuilder and not from the Player passed in.
        return this.player.hasSubtitles()
    }

    override fun onSetCaptioningEnabled(player: Player, enabled: Boolean) {
        // The player itself is not changed here; showing or hiding captions is left to the
        // listener.
        listener.onCaptioningEnabledChanged(enabled)
    }
}
