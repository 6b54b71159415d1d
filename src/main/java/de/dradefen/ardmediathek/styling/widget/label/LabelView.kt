/*
 * Draws a text label over a rounded GradientDrawable rectangle whose fill and corner radius come
 * from the style. The view is hidden at construction when it has no text. The drawable is kept in
 * a field so setBackgroundColor can recolor it in place.
 */
package de.dradefen.ardmediathek.styling.widget.label

import colors.ColorTools
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.compose.runtime.internal.StabilityInferred
import de.dradefen.ardmediathek.styling.widget.ARDTextView
import resources.StyleableAttrs

/**
 * Label with a rounded, tintable background. Hidden when it has no text.
 */
@StabilityInferred(parameters = 0)
open class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ARDTextView(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundDrawable: GradientDrawable

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.LabelView,
            defStyleAttr,
            defStyleRes
        )

        backgroundDrawable = GradientDrawable().apply {
            val color = ta.getColorStateList(StyleableAttrs.LabelView_labelBackgroundColor) ?: ColorStateList.valueOf(
                ColorTools.themeColor(
                    context, R.attr.colorAccent
                )
            )
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            // The radius defaults to 2dp. The eight array entries are the x and y radii of the
            // four corners, and all of them are equal.
            val radius =
                ta.getDimensionPixelOffset(StyleableAttrs.LabelView_cornerRadius, ColorTools.dpToPx(context, 2)).toFloat()
            cornerRadii = floatArrayOf(
                radius, radius, radius, radius,
                radius, radius, radius, radius,
            )
        }
        background = backgroundDrawable

        // Visibility is checked only here, so later text changes do not alter it.
        if (text == null || text == "") {
            visibility = GONE
        }

        ta.recycle()
    }

    /**
     * Changes only the drawable's fill and keeps its shape and corners, instead of replacing the
     * view background.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundDrawable.color = ColorStateList.valueOf(color)
    }
}
