/*
 * Radio button whose button tint and text color derive from a checked and an unchecked color. The
 * constructor first takes theme defaults (textColorPrimary for unchecked, colorSecondary for
 * checked), then lets the view's attributes or default style override them, then applies the text
 * color. Only after that does it build the button tint from both fields, so the reads must come
 * before applyButtonTint.
 */
package de.dradefen.ardmediathek.styling.widget.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.widget.CompoundButtonCompat
import app.res.id.Attr
import app.res.id.Styleable
import com.google.android.material.R
import com.google.android.material.radiobutton.MaterialRadioButton
import de.dradefen.ardmediathek.styling.widget.ViewStyles

class ARDRadioButton : MaterialRadioButton {

    private var checkedColor = 0
    private var uncheckedColor = 0

    @SuppressLint("ResourceType")
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    ) {
        // A new TypedValue's data is 0, so no style resource is given and the values come from the
        // theme; indices 0 and 1 follow the order of the array below, and a missing attribute
        // yields 0.
        context.obtainStyledAttributes(
            TypedValue().data, intArrayOf(
                android.R.attr.textColorPrimary,
                Attr.colorSecondary
            )
        ).apply {
            uncheckedColor = getColor(0, 0)
            checkedColor = getColor(1, 0)
            recycle()
        }

        context.obtainStyledAttributes(
            attr, Styleable.ARDRadioButton, defStyleAttr, 0
        ).apply {
            checkedColor = getColor(Styleable.ARDRadioButton_radioButtonCheckedColor, checkedColor)
            uncheckedColor =
                getColor(Styleable.ARDRadioButton_radioButtonUncheckedColor, uncheckedColor)

            // Text falls back to the unchecked color when no text color is set.
            val textColor = getColor(Styleable.ARDRadioButton_radioButtonTextColor, uncheckedColor)
            applyTextColor(textColor)
            recycle()
        }

        applyButtonTint()
    }


    constructor(context: Context, attr: AttributeSet?) :
            this(context, attr, R.attr.radioButtonStyle)

    private fun applyButtonTint() {
        // A ColorStateList uses the first spec that matches, and a negated id means the state must
        // be absent; for example, a checked, disabled button skips the first three rows and gets
        // checkedColor passed through withHighlightAlpha.
        CompoundButtonCompat.setButtonTintList(this, ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ),
            intArrayOf(
                uncheckedColor,
                ViewStyles.withHighlightAlpha(uncheckedColor),
                checkedColor,
                ViewStyles.withHighlightAlpha(checkedColor)
            )
        ))

        background?.let { ViewStyles.setRippleColor(it, ViewStyles.withRippleAlpha(checkedColor)) }
    }

    private fun applyTextColor(color: Int) {
        setTextColor(
            android.content.res.ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                ),
                intArrayOf(
                    color,
                    ViewStyles.withHighlightAlpha(color)
                )
            )
        )
    }

    /**
     * Routes plain color calls through applyTextColor, so the disabled state still gets its own
     * derived color.
     */
    override fun setTextColor(color: Int) {
        applyTextColor(color)
    }
}
