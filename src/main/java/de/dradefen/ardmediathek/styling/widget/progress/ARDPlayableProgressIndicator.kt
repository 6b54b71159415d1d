/*
 * Inflates a layout holding a progress bar, fills the bar from 0 to its max over ten seconds and
 * then runs a callback. Clicks on the bar run a play callback, and cancelAnimation stops the fill.
 */
package de.dradefen.ardmediathek.styling.widget.progress

import databinding.IndicatorBinding
import animators.doOnAnimationEnd
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ARDPlayableProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var progressAnimator: ValueAnimator? = null

    companion object

    private val binding: IndicatorBinding = IndicatorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun startAnimation(animationEndCallback: () -> Unit) {
        // A new animator is created on each call. The field holds only the latest one, which is
        // the one cancelAnimation stops.
        progressAnimator = ValueAnimator.ofInt(0, binding.progressBar.max)
        progressAnimator?.apply {
            duration = 10000
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                binding.progressBar.progress = progress
            }
            doOnAnimationEnd { animationEndCallback() }
            start()
        }
    }

    fun cancelAnimation() {
        // Listeners are cleared first because cancel() also reports an end to Animator listeners,
        // which could otherwise run the end callback.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    fun setPlayClickListener(onPlayButtonClick: () -> Unit) {
        binding.progressBar.setOnClickListener {
            onPlayButtonClick()
        }
    }
}
