/*
 * Wraps a PIN entry layout in a frame and exposes the pin, a dummy edit text and the toolbar to
 * callers. At construction it styles the title margin and the pin colours from XML attributes.
 * Clicks or focus on the frame are forwarded to the pin view as clicks. shakePin and hideError
 * toggle the error text around a failed entry.
 */
package de.dradefen.ardmediathek.styling.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import databinding.PinViewBinding
import styling.AnimRes
import styling.AppColors
import styling.DimenRes
import styling.StyleableAttrs
import util.shouldHideToolbar

@StabilityInferred(parameters = 0)
class AgePinView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // Inflated unattached and added only after setup; setup reads binding, so binding must be
        // assigned first.
        binding = PinViewBinding.inflate(inflater, this, false)
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.agePinView, defStyleAttr, 0)

        setup(a)
        addView(binding.root)
        // Recycled last because setup still reads the attribute values.
        a.recycle()
    }

    private val binding: PinViewBinding

    private fun onClick(apv: AgePinView, v: View) {
        apv.binding.pinView.performClick()
    }

    /**
     * Gaining focus acts like a click; losing it does nothing.
     */
    private fun onFocusChange(apv: AgePinView, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            apv.binding.pinView.performClick()
        }
    }

    private fun setup(a: TypedArray) {
        setOnClickListener { v -> onClick(this, v) }
        onFocusChangeListener = OnFocusChangeListener { v: View, hasFocus: Boolean -> onFocusChange(this, v, hasFocus) }

        // pin title offset
        val pinTitle = binding.titleTextView

        val p = pinTitle.layoutParams as MarginLayoutParams
        // Falls back to the dimension resource when the XML does not set a title margin.
        val titleMarginTop = a.getDimensionPixelOffset(
            StyleableAttrs.agePinViewTitleMarginTop, resources.getDimensionPixelOffset(DimenRes.pinTitleMarginTop)
        )
        val oldLeft = p.marginStart
        val oldRight = p.marginEnd
        val oldBot = p.bottomMargin
        // Start, end and bottom margins are written back unchanged; only the top margin differs.
        p.marginStart = oldLeft
        p.topMargin = titleMarginTop
        p.marginEnd = oldRight
        p.bottomMargin = oldBot
        // Reassigning the params makes the title apply the new margin.
        pinTitle.layoutParams = p
        // pin title offset

        // pin color
        binding.pinView.setPinBackgroundRes(
            a.getResourceId(
                StyleableAttrs.agePinViewPinBackground, AppColors.pinBackground
            )
        )
        binding.pinView.setTextColor(ContextCompat.getColor(context, AppColors.pinText))
        // pin color

        toolbar.isVisible = !shouldHideToolbar(this)
    }

    val dummyEditView: EditText
        get() = binding.dummyEditText

    fun shakePin() {
        binding.pinView.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.shake))
        binding.errorTextView.visibility = VISIBLE
    }

    fun hideError() {
        // INVISIBLE keeps the error text's space, so the layout does not shift when the text shows
        // again.
        binding.errorTextView.visibility = INVISIBLE
    }

    val pinView: PinView
        get() = binding.pinView

    val toolbar: Toolbar
        get() = binding.videoToolbar
}
