/*
 * Clears all lifecycle and update listeners from the given ValueAnimator when it ends, so a
 * finished status bar color animation no longer holds them.
 */
package de.dradefen.ardmediathek.core.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class StatusBarAnimationCleanup internal constructor(private val valueAnimator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        valueAnimator.apply {
            removeAllListeners()
            removeAllUpdateListeners()
        }
    }
}
