/*
 * A single Kotlin object: debug forwards to Log.d, and error forwards to Log.e along with the
 * throwable.
 */
package de.briritra.ardplayer.lib

import android.util.Log

/**
 * The player library's log, written through android.util.Log under the caller's tag.
 */
object AppLogger {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
