/*
 * Plays a 300 ms bounds change, a 200 ms fade-out and a 150 ms fade-in together. reverseFades only
 * changes whether the fade-in or the fade-out is added first.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet

class TvTransitionSet(reverseFades: Boolean = true) : TransitionSet() {

    init {
        ordering = ORDERING_TOGETHER
        val fadeOut: Transition = Fade(Fade.OUT)
        val fadeIn: Transition = Fade(Fade.IN)
        val changeBounds = ChangeBounds().apply {
            duration = 300
        }
        fadeOut.duration = 200
        fadeIn.duration = 150
        if (!reverseFades) {
            addTransition(changeBounds)
                .addTransition(fadeOut)
                .addTransition(fadeIn)
        } else {
            addTransition(changeBounds)
                .addTransition(fadeIn)
                .addTransition(fadeOut)
        }
    }
}
