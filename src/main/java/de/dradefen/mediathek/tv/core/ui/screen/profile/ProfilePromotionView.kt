/*
 * Wraps a single promotion button. It forwards that button's focus changes to an optional
 * focusListener and lets callers focus it, unfocus it or react to clicks.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import tvbinding.PromotionViewBinding
import focus.FocusListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 0)
class ProfilePromotionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = PromotionViewBinding.inflate(LayoutInflater.from(context), this)
    var focusListener: FocusListener? = null

    init {
        // The listener is read at event time, so a focusListener assigned after construction still
        // receives changes.
        binding.button.setOnFocusChangeListener { view, hasFocus ->
            focusListener?.onFocusChange(hasFocus)
        }
    }

    /**
     * Unlike the login view, nothing is reported here directly, because the focus-change listener
     * set in init already informs focusListener.
     */
    fun requestPromotionFocus() {
        binding.button.requestFocus()
    }

    fun clearPromotionFocus() {
        binding.button.clearFocus()
    }

    fun setOnButtonClickListener(onButtonClicked: (View) -> Unit) {
        binding.button.setOnClickListener {
            onButtonClicked(it)
        }
    }
}
