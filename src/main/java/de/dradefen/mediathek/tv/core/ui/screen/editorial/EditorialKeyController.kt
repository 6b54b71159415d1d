/*
 * Routes D-pad keys on the editorial page according to which of three areas last gained focus: the
 * back button header, the list or the error view. Each area reports focus gains through a callback
 * registered at construction, and that callback updates state. handleKeyEvent sends key-down
 * events to the handler for the current state. The handler either moves focus between areas or,
 * for the list, lets the list handle the key first. Key-up and back events are never consumed, so
 * the caller handles them.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import android.view.KeyEvent
import app.inject.events.ErrorView
import app.tv.keyevent.KeyEvents
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsListView

class EditorialKeyController(
        private val errorView: ErrorView,
        private val headerView: BackButtonHeader,
        private val listView: HighlightsListView
) {

    /**
     * Starts at the header, matching the focus request made in init.
     */
    private var state = STATE_HEADER

    companion object {
        private const val STATE_HEADER = 0
        private const val STATE_LIST = 1
        private const val STATE_ERROR_VIEW = 2
    }

    private fun bindListeners() {
        headerView.focusListener = object : ActionCallback {
            override fun onFocusChanged(value: Boolean) {
                if (value) {
                    state = STATE_HEADER
                }
            }
        }

        errorView.setFocusCallback(object : ActionCallback {
            override fun onFocusChanged(value: Boolean) {
                if (value) {
                    state = STATE_ERROR_VIEW
                }
            }
        })

        listView.setListener(object : ActionCallback {
            override fun onFocusChanged(value: Boolean) {
                if (value) {
                    state = STATE_LIST
                }
            }
        })
    }

    init {
        bindListeners()
        // Listeners are bound first, so the header focus change caused here already reaches its
        // callback.
        headerView.requestBackFocus()
    }

    /**
     * Handles keys while the header has focus. Right or down moves focus to the error view if it
     * is shown, or else into the list if it has items. Every key returns true and is consumed,
     * including keys that trigger nothing.
     */
    private fun handleDefaultKey(keyEvent: KeyEvent): Boolean {
        return when {
            KeyEvents.isDpadRight(keyEvent, requireKeyDown = true) -> {
                /* Move right */
                if (errorView.isErrorLayoutVisible) {
                    errorView.requestErrorFocus()
                } else if (!listView.isEmpty()) {
                    listView.focus()
                }
                true
            }
            KeyEvents.isDpadDown(keyEvent) -> {
                /* Move down */
                if (errorView.isErrorLayoutVisible) {
                    errorView.requestErrorFocus()
                } else if (!listView.isEmpty()) {
                    listView.focus()
                }
                true
            }
            else -> true
        }
    }

    /**
     * Handles keys while the error view has focus: up or left sends focus back to the header, and
     * every key is consumed.
     */
    private fun handleSecondKey(keyEvent: KeyEvent): Boolean {
        if (KeyEvents.isDpadUp(keyEvent) || KeyEvents.isDpadLeft(keyEvent, requireKeyDown = true)) {
            headerView.requestBackFocus()
        }
        return true
    }

    private fun handleThirdKey(keyEvent: KeyEvent): Boolean {
        // The list gets the first chance at the key; up moves focus to the header only when the
        // list declines it.
        if (listView.onKeyEvent(keyEvent, true, false, true, true)) {
            return true
        } else if (KeyEvents.isDpadUp(keyEvent)) {
            headerView.requestBackFocus()
        }
        return true
    }

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Returning false leaves key releases and back presses to the fragment's caller.
        if (KeyEvents.isKeyUp(keyEvent) || KeyEvents.isBackKey(keyEvent)) {
            return false
        }
        return when (state) {
            STATE_HEADER -> handleDefaultKey(keyEvent)
            STATE_ERROR_VIEW -> handleSecondKey(keyEvent)
            STATE_LIST -> handleThirdKey(keyEvent)
            else -> false
        }
    }
}
