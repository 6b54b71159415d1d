/*
 * Moves focus on the series screen between the episode list, the header panel's back, play,
 * playlist and favorite buttons, and the season tabs as the user presses D-pad keys. Focus
 * listeners set up at construction record in focusArea which area last gained focus. They also
 * collapse the panel when the list gains focus and expand it when the tabs do. onKeyEvent picks
 * one handler per area from focusArea, and each handler moves focus to a neighbouring control and
 * consumes the key. restoreFocus returns focus to the control of the recorded area.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.view.KeyEvent
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.tv.keyevent.KeyEvents

class SeriesKeyController(
    private val listView: SeriesListView,
    private val panel: SeriesHeaderView,
    private val seasonTabs: SeriesSeasonTabView
) {

    /**
     * Area ids stored in focusArea; onKeyEvent and restoreFocus both branch on them.
     */
    companion object {
        const val AREA_VOD_LIST = 0
        const val AREA_VOD_BACK = 1
        const val AREA_VOD_PLAY = 2
        const val AREA_VOD_PLAYLIST = 3
        const val AREA_VOD_FAVORITE = 4
        const val AREA_VOD_SEASON_TAB = 5
    }

    /**
     * Starts on the back button until a focus listener reports otherwise.
     */
    private var focusArea = AREA_VOD_BACK

    init {
        registerListeners()
    }

    /**
     * Only focus gains update focusArea; a lost-focus event leaves the previous area recorded.
     */
    private fun registerListeners() {
        panel.backFocusListener = (object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) focusArea = AREA_VOD_BACK
            }
        })
        panel.playFocusListener = (object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) focusArea = AREA_VOD_PLAY
            }
        })
        panel.playlistFocusListener = (object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) focusArea = AREA_VOD_PLAYLIST
            }
        })
        panel.favoriteFocusListener = (object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) focusArea = AREA_VOD_FAVORITE
            }
        })
        listView.setListener(object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) {
                    focusArea = AREA_VOD_LIST
                    panel.setExpanded(false)
                }
            }
        })
        seasonTabs.setFocusListener(object : ActionCallback {
            override fun onFocusChanged(result: Boolean) {
                if (result) {
                    focusArea = AREA_VOD_SEASON_TAB
                    panel.setExpanded(true)
                }
            }
        })
    }

    fun onKeyEvent(event: KeyEvent): Boolean {
        // Select and back are returned unhandled so the caller can act on them.
        if (KeyEvents.isSelectKey(event) || KeyEvents.isBackKey(event)) return false
        return when (focusArea) {
            AREA_VOD_BACK -> handleAreaOneKey(event)
            AREA_VOD_PLAY -> handleAreaTwoKey(event)
            AREA_VOD_PLAYLIST -> handleAreaThreeKey(event)
            AREA_VOD_FAVORITE -> handleAreaFourKey(event)
            AREA_VOD_LIST -> handleAreaZeroKey(event)
            AREA_VOD_SEASON_TAB -> handleAreaFiveKey(event)
            else -> false
        }
    }

    /**
     * The list gets the key first. If it does not use the key, forward leaves for the season tabs
     * when they are shown, or else for play or playlist in the expanded panel. Every other key is
     * consumed even when nothing moves.
     */
    private fun handleAreaZeroKey(event: KeyEvent): Boolean {
        if (listView.onKeyEvent(event, true, false, true, true)) return true
        if (KeyEvents.isForwardKey(event)) {
            if (seasonTabs.isVisible()) {
                seasonTabs.requestSelectedTabFocus()
            } else {
                panel.setExpanded(true)
                if (panel.isPlayVisible()) {
                    panel.focusPlayButton()
                } else {
                    panel.focusPlaylistButton()
                }
            }
        }
        return true
    }

    /**
     * From the back button, up and down go to play or, when it is hidden, to playlist. Sideways
     * keys are consumed and focus stays.
     */
    private fun handleAreaOneKey(event: KeyEvent): Boolean {
        if (KeyEvents.isUpKey(event) || KeyEvents.isDownKey(event)) {
            if (panel.isPlayVisible()) {
                panel.focusPlayButton()
            } else {
                panel.focusPlaylistButton()
            }
        }
        return true
    }

    /**
     * From play, up goes to the season tabs or the list, either sideways key goes to back, and
     * down goes to playlist.
     */
    private fun handleAreaTwoKey(event: KeyEvent): Boolean {
        if (KeyEvents.isUpKey(event)) {
            if (seasonTabs.isVisible()) {
                seasonTabs.requestSelectedTabFocus()
            } else {
                listView.focus(false)
            }
        } else if (KeyEvents.isBackwardKey(event) || KeyEvents.isForwardKey(event)) {
            panel.focusBackButton()
        } else if (KeyEvents.isDownKey(event)) {
            panel.focusPlaylistButton()
        }
        return true
    }

    /**
     * From playlist, backward goes to play or, if hidden, to back. Forward goes to back and down
     * goes to favorite.
     */
    private fun handleAreaThreeKey(event: KeyEvent): Boolean {
        if (KeyEvents.isUpKey(event)) {
            if (seasonTabs.isVisible()) {
                seasonTabs.requestSelectedTabFocus()
            } else {
                listView.focus(false)
            }
        } else if (KeyEvents.isBackwardKey(event)) {
            if (panel.isPlayVisible()) {
                panel.focusPlayButton()
            } else {
                panel.focusBackButton()
            }
        } else if (KeyEvents.isForwardKey(event)) {
            panel.focusBackButton()
        } else if (KeyEvents.isDownKey(event)) {
            panel.focusFavoriteButton()
        }
        return true
    }

    /**
     * From favorite there is no down target; down is consumed with focus unchanged.
     */
    private fun handleAreaFourKey(event: KeyEvent): Boolean {
        if (KeyEvents.isUpKey(event)) {
            if (seasonTabs.isVisible()) {
                seasonTabs.requestSelectedTabFocus()
            } else {
                listView.focus(false)
            }
        } else if (KeyEvents.isBackwardKey(event)) {
            if (panel.isPlaylistVisible()) {
                panel.focusPlaylistButton()
            } else {
                panel.focusBackButton()
            }
        } else if (KeyEvents.isForwardKey(event)) {
            panel.focusBackButton()
        }
        return true
    }

    /**
     * Up reaches the list only when it has items. Forward is tested before D-pad right, so a key
     * matching both moves to the panel rather than to the next tab.
     */
    private fun handleAreaFiveKey(event: KeyEvent): Boolean {
        if (KeyEvents.isUpKey(event) && !listView.isEmpty()) {
            listView.focus(false)
        } else if (KeyEvents.isForwardKey(event)) {
            if (panel.isPlayVisible()) {
                panel.focusPlayButton()
            } else {
                panel.focusPlaylistButton()
            }
        } else if (KeyEvents.isDpadLeft(event, true)) {
            seasonTabs.selectPreviousTab()
        } else if (KeyEvents.isDpadRight(event, true)) {
            seasonTabs.selectNextTab()
        }
        return true
    }

    /**
     * Does nothing for an area id outside the six constants.
     */
    fun restoreFocus() {
        when (focusArea) {
            AREA_VOD_LIST -> listView.focus()
            AREA_VOD_BACK -> panel.focusBackButton()
            AREA_VOD_PLAY -> panel.focusPlayButton()
            AREA_VOD_PLAYLIST -> panel.focusPlaylistButton()
            AREA_VOD_FAVORITE -> panel.focusFavoriteButton()
            AREA_VOD_SEASON_TAB -> seasonTabs.requestSelectedTabFocus()
        }
    }
}
