package de.dradefen.digitaleprodukte.player.session

import android.media.AudioManager

/**
 * Audio focus listener that ignores all focus changes.
 */
internal object NoOpFocusListener : AudioManager.OnAudioFocusChangeListener {
    /**
     * The pre-26 focus request needs a listener. Focus changes are not acted on.
     */
    override fun onAudioFocusChange(focusChange: Int) {
    }
}
