/*
 * Tracks which of three areas of the profile screen holds focus: the user header, the content list
 * or the error view. Focus callbacks set on all three update the state whenever an area gains
 * focus, so the state follows focus however it moved. The fragment calls handleKeyEvent for D-pad
 * moves between areas, restoreFocus when the page is shown and handleBack when it is hidden. Each
 * of these picks its action from the stored state.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.view.KeyEvent
import app.inject.events.ErrorView
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.tv.keyevent.isDpadLeft
import app.tv.keyevent.isDpadRight
import app.tv.keyevent.isDpadUp

/**
 * A state machine to handle focus interactions on the profile screen
 */
class ProfileStateMachine(
    private val errorView: ErrorView,
    private val listView: ProfileListView,
    private val profileInfoView: ProfileInfoView,
) {

    /**
     * Starts at 0, which is STATE_APP_BAR, so the first restore tries the list.
     */
    private var state = 0

    init {
        errorView.setFocusCallback(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus)
                    setState(STATE_ERROR)
            }
        })
        listView.setListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus)
                    setState(STATE_APP_BAR)
            }
        })
        profileInfoView.listener = object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus)
                    setState(STATE_USER_INFO)
            }
        }
    }

    private fun setState(newState: Int) {
        state = newState
    }

    fun restoreFocus() {
        when (state) {
            STATE_ERROR ->
                errorView.requestErrorFocus()
            STATE_APP_BAR ->
                when {
                    // An empty list cannot take focus, so the header button takes it instead.
                    listView.isEmpty() -> profileInfoView.focusActionButton()
                    else -> listView.focus()
                }
            STATE_USER_INFO ->
                profileInfoView.focusActionButton()
        }
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        return when {
            state == STATE_USER_INFO -> when {
                // keep the focus on the login/logout button
                event.isDpadLeft() || event.isDpadUp() -> { profileInfoView.focusActionButton(); true }
                event.isDpadRight() -> {
                    if (!listView.isEmpty()) {
                        setState(STATE_APP_BAR)
                        listView.focus()
                    }
                    // Right is consumed even when the list is empty, so focus stays on the button.
                    true
                }
                else -> false
            }
            state == STATE_APP_BAR -> when {
                // The list gets the key first. Only keys it does not consume, such as left at its
                // left border, move focus between areas.
                listView.onKeyEvent(event, false, false, true, false) -> true
                // left border: focus user infos
                event.isDpadLeft() -> {
                    setState(STATE_USER_INFO)
                    profileInfoView.focusActionButton()
                    true
                }
                else -> false
            }
            // The empty state's retry sits below the header: up reaches the login/logout button.
            state == STATE_ERROR && event.isDpadUp() -> { profileInfoView.focusActionButton(); true }
            else -> false
        }
    }

    fun handleBack() {
        when (state) {
            STATE_ERROR -> errorView.clearErrorFocus()
            STATE_USER_INFO -> profileInfoView.reset()
            STATE_APP_BAR -> listView.unfocus()
        }
    }

    companion object {
        const val STATE_USER_INFO = 1
        const val STATE_APP_BAR = 0
        const val STATE_ERROR = 2
    }
}
