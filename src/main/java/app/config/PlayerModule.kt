/*
 * Returns the MediaSessionManager singleton via getInstance on each call.
 */
package app.config

import android.content.Context
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager

class PlayerModule(context: Context) {
    fun getPlayerSettings(): MediaSessionManager {
        return MediaSessionManager.getInstance()
    }
}
