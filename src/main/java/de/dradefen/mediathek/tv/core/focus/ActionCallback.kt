/*
 * Declared as a fun interface, so callers may pass a lambda.
 */
package de.dradefen.mediathek.tv.core.focus

/**
 * Told when a part of a screen gains or loses the focus, so the screen can move it on.
 */
fun interface ActionCallback {
    fun onFocusChanged(hasFocus: Boolean)
}
