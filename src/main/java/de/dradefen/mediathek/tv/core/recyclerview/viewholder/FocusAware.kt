/*
 * Contract for holders that handle key events and track focus and activation.
 */
package de.dradefen.mediathek.tv.core.recyclerview.viewholder

import android.view.KeyEvent

interface FocusAware {
    fun dispatchKeyEvent(event: KeyEvent): Boolean

    fun onFocusLost()

    fun onDeactivated() {}

    fun onActivated() {}

    fun hasFocus(): Boolean
}
