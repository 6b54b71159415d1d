package app.tv.keyevent

import android.view.KeyEvent

// Common KeyEvent helpers for key handling

val KeyEvent.isBackKey: Boolean get() = keyCode == KeyEvent.KEYCODE_BACK
val KeyEvent.isFastForwardKey: Boolean get() = keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
val KeyEvent.isRewindKey: Boolean get() = keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
/**
 * Both are false for ACTION_MULTIPLE, so an event can be neither down nor up.
 */
val KeyEvent.isKeyDown: Boolean get() = action == KeyEvent.ACTION_DOWN
val KeyEvent.isKeyUp: Boolean get() = action == KeyEvent.ACTION_UP

/**
 * Unlike the arrow helpers, centre matches both down and up by default; pass true to match only
 * the press.
 */
fun KeyEvent.isDpadCenter(requireKeyDown: Boolean = false) =
    keyCode == KeyEvent.KEYCODE_DPAD_CENTER && (!requireKeyDown || isKeyDown)

fun KeyEvent.isDpadDown(requireKeyDown: Boolean = true) =
    keyCode == KeyEvent.KEYCODE_DPAD_DOWN && (!requireKeyDown || isKeyDown)

fun KeyEvent.isDpadRight(requireKeyDown: Boolean = true) =
    keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && (!requireKeyDown || isKeyDown)

fun KeyEvent.isDpadUp(requireKeyDown: Boolean = true) =
    keyCode == KeyEvent.KEYCODE_DPAD_UP && (!requireKeyDown || isKeyDown)

fun KeyEvent.isDpadLeft(requireKeyDown: Boolean = true) =
    keyCode == KeyEvent.KEYCODE_DPAD_LEFT && (!requireKeyDown || isKeyDown)

/**
 * True for any of the four arrows; with the default, key-up events never match.
 */
fun KeyEvent.isDpadDirection(requireKeyDown: Boolean = true) =
    isDpadUp(requireKeyDown) || isDpadDown(requireKeyDown) ||
            isDpadLeft(requireKeyDown) || isDpadRight(requireKeyDown)
