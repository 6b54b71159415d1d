package de.dradefen.ardmediathek.core.views

import android.animation.ValueAnimator
import android.app.Activity

/**
 * Simple implementation of [ValueAnimator.AnimatorUpdateListener], which update the status bar color.
 */
internal class StatusBarColorListener(private val activity: Activity) : ValueAnimator.AnimatorUpdateListener {
    /**
     * ArgbEvaluator yields an Int color. The activity stays referenced until the cleanup removes
     * this listener.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = activity.window.run { statusBarColor = valueAnimator.animatedValue as Int }
}
