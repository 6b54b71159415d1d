/*
 * Extension properties and functions classify Android key events by key code and, where asked, by
 * whether the action is a press. The KeyEvents object wraps them as plain functions that take the
 * event. Arrow checks default to matching only the press, while the center and select checks match
 * either action unless told otherwise.
 */
package app.tv.keyevent

import android.view.KeyEvent

// Common KeyEvent helpers for key handling

val KeyEvent.isBackKey: Boolean get() = keyCode == KeyEvent.KEYCODE_BACK
val KeyEvent.isFastForwardKey: Boolean get() = keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
val KeyEvent.isRewindKey: Boolean get() = keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
val KeyEvent.isKeyDown: Boolean get() = action == KeyEvent.ACTION_DOWN
val KeyEvent.isKeyUp: Boolean get() = action == KeyEvent.ACTION_UP

/**
 * Unlike the arrow checks, requireKeyDown defaults to false here, so both the press and the
 * release of center match.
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
 * True for any of the four arrows; with the default, a release of DPAD_LEFT, for example, returns
 * false.
 */
fun KeyEvent.isDpadDirection(requireKeyDown: Boolean = true) =
    isDpadUp(requireKeyDown) || isDpadDown(requireKeyDown) ||
            isDpadLeft(requireKeyDown) || isDpadRight(requireKeyDown)

/**
 * Matches center and both enter keys regardless of action.
 */
fun KeyEvent.isSelectKey() = keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
        keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER

fun KeyEvent.isMenuKey() = keyCode == KeyEvent.KEYCODE_MENU

fun KeyEvent.isCaptionKey() = keyCode == KeyEvent.KEYCODE_CAPTIONS

fun KeyEvent.isEscapeKey() = keyCode == KeyEvent.KEYCODE_ESCAPE

/**
 * Covers the toggle key and the separate play and pause keys.
 */
fun KeyEvent.isPlayPauseKey() = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ||
        keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE

/**
 * The helpers above in the form of plain functions taking the event. Unless a flag says otherwise,
 * the arrow checks match only the press, as do forward and backward: the remote's fast-forward and
 * rewind keys, which the show page uses to move between its areas.
 */
object KeyEvents {

    fun isBackKey(event: KeyEvent) = event.isBackKey

    fun isKeyUp(event: KeyEvent) = event.isKeyUp

    fun isMenuKey(event: KeyEvent) = event.isMenuKey()

    fun isSelectKey(event: KeyEvent) = event.isSelectKey()

    /**
     * Same check as isSelectKey, so center counts as enter too.
     */
    fun isEnterKey(event: KeyEvent) = event.isSelectKey()

    /**
     * Uses the default, so it matches center on both press and release.
     */
    fun isDpadSelect(event: KeyEvent) = event.isDpadCenter()

    fun isPlayKey(event: KeyEvent) = event.isPlayPauseKey()

    fun isUpKey(event: KeyEvent) = event.isDpadUp()

    fun isDpadUp(event: KeyEvent) = event.isDpadUp()

    fun isDownKey(event: KeyEvent) = event.isDpadDown()

    fun isDpadDown(event: KeyEvent) = event.isDpadDown()

    fun isDpadDownKey(event: KeyEvent) = event.isDpadDown()

    /**
     * Matches only the press of rewind; the release is ignored.
     */
    fun isBackwardKey(event: KeyEvent) = event.isRewindKey && event.isKeyDown

    fun isForwardKey(event: KeyEvent) = event.isFastForwardKey && event.isKeyDown

    fun isDpadLeft(event: KeyEvent, requireKeyDown: Boolean) = event.isDpadLeft(requireKeyDown)

    fun isDpadRight(event: KeyEvent, requireKeyDown: Boolean) = event.isDpadRight(requireKeyDown)

    /**
     * Uses the defaults, so only presses of left or right match.
     */
    fun isDpadHorizontal(event: KeyEvent) = event.isDpadLeft() || event.isDpadRight()

    fun isNavigateKey(event: KeyEvent) = event.isDpadDirection()
}
