package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.KeyEvent
import android.view.View
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.tv.keyevent.KeyEvents
import app.inject.events.ErrorView

/**
 * The state machine used to handle dpad navigation between the alphabet fragment views.
 */
class AlphabetKeyNavigator
/**
 * Initializes the Alphabet state machine and registers focus listeners that track which view holds focus.
 *
 * @param errorView   the error layout that can take focus.
 * @param listView    the list of items.
 * @param letterView  the list of clickable alphabet letters.
 * @param channelView the list of channels.
 * @param backButton  the button allowing navigation out of the screen.
 */
constructor(private val errorView: ErrorView,
            private val listView: AlphabetListView,
            private val letterView: AlphabetLetterView,
            private val channelView: AlphabetChannelView,
            private val backButton: ARDImageButton) {
  // Starts at LIST_VIEW (0). Updated by the focus listeners below and by handleKeyEvent.
  private var state: Int = 0

  init {
    var callback: ActionCallback

    backButton.onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) setState(BACK_BUTTON) }

    callback = ActionCallback { focused ->
      if (focused) setState(ERROR_VIEW)
    }
    errorView.setFocusCallback(callback)

    callback = ActionCallback { focused ->
      if (focused) setState(LIST_VIEW)
    }
    listView.setListener(callback)

    callback = ActionCallback { focused ->
      if (focused) setState(LETTER_VIEW)
    }
    letterView.setListener(callback)

    callback = ActionCallback { focused ->
      if (focused) setState(CHANNEL_VIEW)
    }
    channelView.setListener(callback)
  }

  /**
   * Sets the state machines internal focus state.
   *
   * @param state to be set.
   */
  private fun setState(state: Int) {
    this.state = state
  }

  /**
   * Restores the focus on whatever state was previously set.
   */
  fun restoreFocus() {
    // BACK_BUTTON has no branch here, so restoring from that state moves no focus.
    when (state) {
      ERROR_VIEW -> errorView.requestErrorFocus()
      LETTER_VIEW -> letterView.focus()
      CHANNEL_VIEW -> channelView.focus()
      LIST_VIEW -> listView.focus()
    }
  }

  /**
   * Handles key events transitions across the alphabet screen's views.
   *
   * @param event the key event to handle.
   * @return true if the event was consumed.
   */
  fun handleKeyEvent(event: KeyEvent): Boolean {
    // Back, menu and every key release pass through unhandled, so only key presses move focus.
    if (KeyEvents.isBackKey(event) || KeyEvents.isKeyUp(event) || KeyEvents.isMenuKey(event)) {
      return false
    }

    // On the back button, only down leaves it. Every other press is consumed so focus cannot move
    // elsewhere.
    if (state == BACK_BUTTON) {
      if (KeyEvents.isDpadDownKey(event)) {
        if (channelView.isChannelListVisible()) {
          state = CHANNEL_VIEW;
          channelView.focus();
        } else {
          state = LETTER_VIEW;
          letterView.focus();
        }
      }

      return true
    }

    if (state == CHANNEL_VIEW) {
      // The channel row handles its own moves first; only keys it leaves unconsumed move focus
      // between views.
      if (channelView.onKeyEvent(event)) {
        return true
      }

      if (KeyEvents.isDpadUp(event)) {
        backButton.requestFocus();
        return true
      }

      // Horizontal presses the row did not use are swallowed, which keeps focus at the row's ends.
      if (KeyEvents.isDpadHorizontal(event)) {
        return true
      }

      if (KeyEvents.isDpadDownKey(event)) {
        if (errorView.isErrorLayoutVisible) {
          state = ERROR_VIEW
          errorView.requestErrorFocus()
        } else {
          state = LETTER_VIEW
          letterView.focus()
        }
        return true
      }
    } else if (state == LETTER_VIEW) {
      if (letterView.onKeyEvent(event, false, false, true, false)) {
        return true;
      }

      if (KeyEvents.isDpadUp(event)) {
        if (channelView.isChannelListVisible()) {
          state = CHANNEL_VIEW;
          channelView.focus();
        } else {
          backButton.requestFocus();
        }
        return true;
      }

      // Down from the letters always goes to the list, even when the error layout is shown.
      if (KeyEvents.isDpadDownKey(event)) {
        state = LIST_VIEW
        listView.focus()
        return true
      }
    } else if (state == LIST_VIEW) {
      if (listView.onKeyEvent(event, false, false, true, true)) {
        return true
      }

      if (KeyEvents.isDpadUp(event)) {
        state = LETTER_VIEW
        letterView.focus()
        return true
      }

      // At the list's bottom and sides, unhandled presses are consumed so focus stays in the list.
      if (KeyEvents.isDpadDownKey(event) || KeyEvents.isDpadHorizontal(event)) {
        return true
      }
    } else if (state == ERROR_VIEW) {
      // Up reaches the channel row only when it has items, and that case still returns false.
      // Other d-pad presses are consumed.
      if (KeyEvents.isDpadUp(event) && !channelView.isEmpty()) {
        channelView.focus()
        state = CHANNEL_VIEW
      } else if (KeyEvents.isDpadUp(event) || KeyEvents.isDpadDownKey(event) || KeyEvents.isDpadHorizontal(event)) {
        return true
      }
    }

    return false
  }

  /**
   * Removes the focus state from the view that currently holds focus.
   */
  fun resume() {
    // The back button and error layout have no unfocus step, so those states are left unchanged.
    when (this.state) {
      LETTER_VIEW -> letterView.unfocus()
      CHANNEL_VIEW -> channelView.unfocus()
      LIST_VIEW -> listView.unfocus()
    }
  }

  companion object {
    /**
     * The values only need to be distinct. Because state starts at 0, a fresh navigator treats the
     * list as focused.
     */
    private const val LIST_VIEW = 0
    private const val CHANNEL_VIEW = 1
    private const val LETTER_VIEW = 2
    private const val ERROR_VIEW = 3
    private const val BACK_BUTTON = 4
  }
}
