/*
 * Decides whether a key may reach the page and swaps remote button codes for navigation codes.
 */
package app.input

import android.view.KeyEvent
import androidx.fragment.app.Fragment

/**
 * Key handling in front of the navigator: keys wait until the current page has its view, and
 * the remote's enter and back buttons are read as D-pad centre and BACK.
 */
object KeyEventHelper {

    /**
     * The event itself is not inspected. A fragment whose view is not yet created, or already
     * destroyed, makes this false.
     */
    fun shouldDispatch(event: KeyEvent, fragment: Fragment?): Boolean = fragment == null || fragment.view != null

    fun mapKeyEvent(event: KeyEvent): KeyEvent = when (event.keyCode) {
        // The copy keeps times, action, repeat count and meta state, so a held button still
        // repeats. Unmatched codes return the same event object.
        KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_BUTTON_A -> KeyEvent(event.downTime,
            event.eventTime, event.action, KeyEvent.KEYCODE_DPAD_CENTER, event.repeatCount, event.metaState)
        KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_ESCAPE -> KeyEvent(event.downTime, event.eventTime, event.action,
            KeyEvent.KEYCODE_BACK, event.repeatCount, event.metaState)
        else -> event
    }
}
