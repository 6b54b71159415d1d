/*
 * Tracks which of three areas (calendar, guide or error view) holds focus, and routes remote keys
 * between them. The focus callbacks installed in init update the state whenever an area gains
 * focus, and handleKey moves focus up or down itself and sets the state to match. The state starts
 * as STATE_GUIDE. clearFocus focuses the remembered area and restoreFocus unfocuses it, and
 * neither changes the state.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.view.KeyEvent
import app.inject.events.ErrorView
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.tv.keyevent.KeyEvents.isDownKey
import app.tv.keyevent.KeyEvents.isDpadHorizontal as isHorizontalKey
import app.tv.keyevent.KeyEvents.isUpKey

/**
 * Tracks Guide focus states.
 */
class GuideStateMachine(private val calendarView: GuideCalendarView,
                        private val guideView: GuideView,
                        private val errorView: ErrorView) {

    companion object {
        const val STATE_CALENDAR = 0
        const val STATE_GUIDE = 1
        const val STATE_ERROR = 2
    }

    /**
     * The guide is assumed to hold focus until a focus callback or key says otherwise.
     */
    private var state = STATE_GUIDE

    init {
        calendarView.setListener(object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if(focused) {
                    state = STATE_CALENDAR
                }
            }
        })
        guideView.setListener(object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if(focused) {
                    state = STATE_GUIDE
                }
            }
        })
        errorView.setFocusCallback(object : ActionCallback {
            override fun onFocusChanged(focused: Boolean) {
                if(focused) {
                    state = STATE_ERROR
                }
            }
        })
    }

    fun clearFocus() {
        when(state) {
            STATE_CALENDAR -> calendarView.focus()
            STATE_GUIDE -> guideView.focus()
            STATE_ERROR -> errorView.requestErrorFocus()
        }
    }

    fun handleKey(event: KeyEvent): Boolean {
        if(state == STATE_GUIDE) {
            // The guide gets the first chance at every key; only an Up key it does not consume
            // moves focus to the calendar.
            if(guideView.onKeyEvent(event)) {
                return true
            }

            // Go up to calendar view
            if(isUpKey(event)) {
                calendarView.focus()
                state = STATE_CALENDAR
                return true
            }
        }

        // Each branch that changes state returns at once, so a single key is never handled by two
        // of these blocks.
        if(state == STATE_CALENDAR) {
            if(calendarView.onKeyEvent(event)) {
                return true
            }

            if(isDownKey(event)) {
                // Down goes to the error view's focus target while the error layout is visible,
                // and to the guide otherwise.
                if (errorView.isErrorLayoutVisible) {
                    errorView.requestErrorFocus()
                    state = STATE_ERROR
                } else {
                    guideView.focus()
                    state = STATE_GUIDE
                }
                return true
            }
        }

        if(state == STATE_ERROR) {
            // Go up to calendar view
            if(isUpKey(event)) {
                state = STATE_CALENDAR
                calendarView.focus()
                return true
            }

            // Swallow these events while the error view is focused
            else if(isHorizontalKey(event) || isDownKey(event)) {
                return true
            }
        }
        // Keys not handled here are left to the caller.
        return false
    }

    /**
     * Removes focus from the current area but keeps the state, so that a later clearFocus can
     * bring focus back to the same area.
     */
    fun restoreFocus() {
        when(state) {
            STATE_CALENDAR -> calendarView.unfocus()
            STATE_GUIDE -> guideView.unfocus()
            STATE_ERROR -> errorView.clearErrorFocus()
        }
    }

}
