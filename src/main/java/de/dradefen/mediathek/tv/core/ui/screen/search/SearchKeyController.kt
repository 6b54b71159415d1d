/*
 * Routes D-pad keys between the areas of the search screen by remembering which area last reported
 * that it gained focus. The init block gives each view and the search bar a callback that stores a
 * constant into focusTarget; losing focus never changes it. handleKeyEvent picks a handler for
 * each area from focusTarget, and restoreFocus puts focus back on the area it names. Every area
 * handler returns true, so any key other than center and back is consumed while a known area is
 * focused, even when focus does not move.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.view.KeyEvent
import androidx.core.view.isVisible
import app.inject.events.ErrorView
import app.tv.keyevent.isBackKey
import app.tv.keyevent.isDpadCenter
import app.tv.keyevent.isDpadDown
import app.tv.keyevent.isDpadLeft
import app.tv.keyevent.isDpadRight
import app.tv.keyevent.isDpadUp
import de.dradefen.mediathek.tv.core.focus.ActionCallback

class SearchKeyController(
    private val navigationHost: ErrorView,
    private val resultsView: SearchResultsView,
    private val searchBar: SearchBarController,
    private val suggestionsView: SearchSuggestionsView,
    private val alphabetView: SearchAlphabetView,
    private val filterView: SearchFilterView
) {
    /**
     * The values only need to be distinct, because they are compared in the when blocks and never
     * ordered or used as indexes.
     */
    companion object {
        const val BUTTON_EDITOR = 0
        const val BUTTON_VOICE = 1

        const val CATEGORY_RESULTS = 2

        const val CATEGORY_ERROR_VIEW = 3
        const val BUTTON_BACK = 4

        const val CATEGORY_FILTERS = 9
        const val CATEGORY_CHANNELS = 10

        const val CATEGORY_SUGGESTIONS = 6
        const val CATEGORY_ALPHABET = 7
    }

    /**
     * Starts at the voice button, so a restoreFocus before any focus report tries the orb and does
     * nothing if the orb is hidden.
     */
    private var focusTarget = BUTTON_VOICE

    /**
     * The search bar keeps its callbacks in plain fields, so setting them here replaces any that
     * were set earlier.
     */
    init {
        resultsView.setListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_RESULTS
            }
        })

        navigationHost.setFocusCallback(object: ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_ERROR_VIEW
            }
        })

        searchBar.setSpeechOrbFocusListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = BUTTON_VOICE
            }
        })

        searchBar.setEditFocusListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = BUTTON_EDITOR
            }
        })

        searchBar.setBackFocusListener(object: ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = BUTTON_BACK
            }
        })

        alphabetView.setListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_ALPHABET
            }
        })

        suggestionsView.setListener(object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_SUGGESTIONS
            }
        })

        filterView.focusListener = (object : ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_FILTERS
            }
        })

        filterView.channelsListFocusListener = (object: ActionCallback {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) focusTarget = CATEGORY_CHANNELS
            }
        })
    }

    /**
     * When the back button was last focused, no branch matches and focus is left as it is; for the
     * error view, the host's clearErrorFocus is called.
     */
    fun restoreFocus() {
        when (focusTarget) {
            BUTTON_EDITOR -> searchBar.focusEditor()
            BUTTON_VOICE -> searchBar.focusSpeechOrbIfVisible()
            CATEGORY_RESULTS -> resultsView.focus()
            CATEGORY_SUGGESTIONS -> suggestionsView.focus()
            CATEGORY_ALPHABET -> alphabetView.focus()
            CATEGORY_ERROR_VIEW -> navigationHost.clearErrorFocus()
            CATEGORY_FILTERS -> filterView.requestFocus()
            CATEGORY_CHANNELS -> filterView.channelsList.requestFocus()
        }
    }

    /**
     * CATEGORY_ERROR_VIEW is routed to handleEditorKeys. An unknown focusTarget returns false and
     * leaves the key to default handling.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        // Center and back keys are left to the default handling
        if (event.isDpadCenter() || event.isBackKey) return false

        return when (focusTarget) {
            CATEGORY_ALPHABET -> handleAlphabetKeys(event)
            CATEGORY_SUGGESTIONS -> handleSuggestionKeys(event)
            CATEGORY_RESULTS -> handleResultsKeys(event)
            CATEGORY_ERROR_VIEW -> handleEditorKeys(event)
            CATEGORY_FILTERS -> handleFilterKeys(event)
            CATEGORY_CHANNELS -> handleChannelListKeys(event)
            BUTTON_EDITOR -> handleKeyboardKeys(event)
            BUTTON_VOICE -> handleSearchBarKeys(event)
            BUTTON_BACK -> handleHeaderKeys(event)
            else -> false
        }
    }

    /**
     * Up goes to the editor. Down goes to the results if there are any, else to the error view if
     * it is shown, else nowhere. Right and Left move within the filter row.
     */
    private fun handleFilterKeys(event: KeyEvent): Boolean {
        if (event.isDpadUp()) {
            searchBar.focusEditor()
        } else if (event.isDpadDown()) {
            if (!resultsView.isEmpty()) {
                resultsView.focus()
            } else if (navigationHost.isErrorLayoutVisible) {
                navigationHost.clearErrorFocus()
            }
        } else if (event.isDpadRight()) {
            filterView.focusSelectionText()
        } else if (event.isDpadLeft()) {
            filterView.focusFilterButton()
        }

        return true
    }

    /**
     * Every key is handed to the channel list with all four flags false and then consumed; this
     * handler never moves focus itself.
     */
    private fun handleChannelListKeys(event: KeyEvent): Boolean {
        filterView.channelsList.handleKeyEvent(event, false, false, false, false)
        return true
    }

    /**
     * From the back button, Right reaches the editor, and Down tries the alphabet, then the
     * filters, then the results, in that order.
     */
    private fun handleHeaderKeys(event: KeyEvent): Boolean {
        if (event.isDpadRight()) {
            searchBar.focusEditor()
        } else if (event.isDpadDown()) {
            if (alphabetView.isAlphabetVisible()) alphabetView.focus()
            else if (filterView.isVisible) filterView.requestFocus()
            else resultsView.focus()
        }

        return true
    }

    /**
     * From the editor, Down follows the same alphabet, filters, results order; Left goes to the
     * back button, and Right goes to the orb only when it is visible.
     */
    private fun handleKeyboardKeys(event: KeyEvent): Boolean {
        if (event.isDpadDown()) {
            if (alphabetView.isAlphabetVisible()) alphabetView.focus()
            else if (filterView.isVisible) filterView.requestFocus()
            else resultsView.focus()
        } else if (event.isDpadLeft()) {
            searchBar.focusBackButton()
        } else if (event.isDpadRight()) {
            if (searchBar.isSpeechOrbVisible()) searchBar.focusSpeechOrbIfVisible()
        } else if (event.isDpadCenter()) {
            searchBar.focusEditor()
        }

        return true
    }

    /**
     * From the orb, Down skips the filters and goes to the alphabet or the results; Left returns
     * to the editor.
     */
    private fun handleSearchBarKeys(event: KeyEvent): Boolean {
        if (event.isDpadDown()) {
            if (alphabetView.isAlphabetVisible()) alphabetView.focus()
            else resultsView.focus()
        } else if (event.isDpadLeft()) {
            searchBar.focusEditor()
        }

        return true
    }

    /**
     * Up prefers the filters, then the alphabet, then the results; any other key is consumed
     * without moving focus.
     */
    private fun handleEditorKeys(event: KeyEvent): Boolean {
        if (event.isDpadUp()) {
            if (filterView.isVisible) filterView.requestFocus()
            else if (alphabetView.isAlphabetVisible()) alphabetView.focus()
            else resultsView.focus()
        }

        return true
    }

    /**
     * The results view gets the key first; focus jumps to the filters only when the view does not
     * handle the key and the key is Up.
     */
    private fun handleResultsKeys(event: KeyEvent): Boolean {
        if (!resultsView.onKeyEvent(event, true, false, true, true) && event.isDpadUp()) {
            filterView.requestFocus()
        }

        return true
    }

    /**
     * Same pattern as the results: an unhandled Up from the suggestions goes to the alphabet.
     */
    private fun handleSuggestionKeys(event: KeyEvent): Boolean {
        if (!suggestionsView.onKeyEvent(event, true, false, true, false) && event.isDpadUp()) {
            alphabetView.focus()
        }

        return true
    }

    /**
     * If the alphabet does not handle the key, Up goes to the editor and Down to the suggestions;
     * any other key clears error focus when the error layout is visible.
     */
    private fun handleAlphabetKeys(event: KeyEvent): Boolean {
        if (!alphabetView.onKeyEvent(event, true, false, true, false)) {
            if (event.isDpadUp()) {
                searchBar.focusEditor()
            } else if (event.isDpadDown()) {
                suggestionsView.focus()
            } else if (navigationHost.isErrorLayoutVisible) {
                navigationHost.clearErrorFocus()
            }
        }

        return true
    }
}
