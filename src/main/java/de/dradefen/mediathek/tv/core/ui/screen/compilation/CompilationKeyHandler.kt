/*
 * Routes D-pad key events on the compilation screen between three focus areas: the list, the
 * header row and the error view. The focus callbacks installed at construction keep navState in
 * step with whichever area actually gained focus. onKeyEvent reads that state to decide which area
 * gets the key and where focus goes next. Each focus move made here also sets navState, so the
 * state does not lag behind it.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.view.KeyEvent
import app.tv.keyevent.KeyEvents
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.inject.events.ErrorView

class CompilationKeyHandler(
    private val listView: CompilationListView,
    private val rowController: CompilationHeader,
    private val secondaryController: ErrorView,
) {
    // 0: list, 1: header, 2: secondary
    private var navState = 0

    /**
     * Each callback reacts only to gaining focus. Losing focus leaves the state alone until the
     * next area's callback sets it.
     */
    init {
        rowController.listener = (object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if (focused) navState = 1
            }
        })
        secondaryController.setFocusCallback(object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if (focused) navState = 2
            }
        })
        listView.setListener(object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if (focused) navState = 0
            }
        })
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        var handled = false
        // Back, key-up and enter events are never consumed here, so the caller handles them
        // itself.
        if (KeyEvents.isBackKey(event) || KeyEvents.isKeyUp(event) || KeyEvents.isEnterKey(
                event
            )
        ) {
            return handled
        }
        when (navState) {
            0 -> {
                // The list gets the first chance at the key. Only navigation keys it leaves unused
                // move focus out to the header.
                handled = listView.onKeyEvent(event, true, false, true, true)
                if (!handled && KeyEvents.isNavigateKey(event)) {
                    rowController.requestBackFocus()
                    navState = 1
                    handled = true
                }
            }
            1 -> {
                if (KeyEvents.isSelectKey(event)) {
                    if (secondaryController.isErrorLayoutVisible) {
                        secondaryController.requestErrorFocus()
                        navState = 2
                    } else {
                        listView.focus()
                        navState = 0
                    }
                    handled = true
                } else if (KeyEvents.isPlayKey(event) || KeyEvents.isNavigateKey(
                        event
                    )
                ) {
                    // Play and navigation keys are swallowed, so focus cannot leave the header
                    // through default traversal.
                    handled = true
                }
            }
            2 -> {
                if (KeyEvents.isNavigateKey(event)) {
                    navState = 1
                    rowController.requestBackFocus()
                    handled = true
                } else {
                    // Navigation keys return to the header. Select keys are consumed, and every
                    // other key passes through unhandled.
                    handled = KeyEvents.isSelectKey(event) || KeyEvents.isDpadSelect(
                        event
                    )
                }
            }
        }
        return handled
    }
}
