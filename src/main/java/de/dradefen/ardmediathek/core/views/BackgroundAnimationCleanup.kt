/*
 * Clears all update and lifecycle listeners from the given ValueAnimator when it ends, so a
 * finished background color animation no longer holds them.
 */
package de.dradefen.ardmediathek.core.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class BackgroundAnimationCleanup internal constructor(private val valueAnimator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        valueAnimator.apply {
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }
}
