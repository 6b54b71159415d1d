package app.player.tracking

import com.nielsen.app.sdk.r

/**
 * Drops every SDK callback. It is passed where a listener is required.
 */
internal object NullNielsenListener : r {
    override fun a(time: Long, code: Int, message: String?) {
        // Do nothing
    }
}
