package de.dradefen.ardmediathek.core.views

import android.animation.ValueAnimator
import android.app.Activity

/**
 * Simple implementation of [ValueAnimator.AnimatorUpdateListener], which update the windows background color.
 */
internal class BackgroundColorListener(private val activity: Activity) : ValueAnimator.AnimatorUpdateListener {
    /**
     * ArgbEvaluator yields an Int color. The activity stays referenced until the cleanup removes
     * this listener.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) = activity.window.decorView.setBackgroundColor(valueAnimator.animatedValue as Int)
}
