/*
 * Sends debug and error messages to Android Log under a tag the caller gives; its open methods let
 * subclasses such as NoOpLogger replace the output.
 */
package app.logging

import android.util.Log

open class Logger {
    open fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    open fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    open fun errorWithCause(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
