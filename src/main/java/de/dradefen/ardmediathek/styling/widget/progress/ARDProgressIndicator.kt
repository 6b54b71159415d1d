/*
 * Progress bar whose indeterminate drawable is tinted with a color from the view's attributes,
 * falling back to the theme's colorSecondary; setIndicatorColor can recolor it later.
 */
package de.dradefen.ardmediathek.styling.widget.progress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import app.res.id.Attr
import app.res.id.Styleable
import de.dradefen.ardmediathek.styling.widget.ViewStyles

class ARDProgressIndicator : ProgressBar {
    constructor(context: Context, attributes: AttributeSet?) :
            this(context, attributes, android.R.attr.progressBarStyle)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) :
            super(context, attributes, defStyleAttr) {
        applyStyledColor(attributes, defStyleAttr)
    }

    @SuppressLint("Recycle")
    private fun applyStyledColor(attributes: AttributeSet?, defStyleAttr: Int) {
        // The typed array is recycled right after the color is read, before the color is applied.
        val array = context.obtainStyledAttributes(
            attributes, Styleable.ARDProgressIndicator, defStyleAttr, 0
        )
        val color = array.getColor(
            Styleable.ARDProgressIndicator_progressIndicatorColor,
            ViewStyles.resolveColorAttr(context, Attr.colorSecondary)
        )
        array.recycle()

        setIndicatorColor(color)
    }

    fun setIndicatorColor(color: Int) {
        // Does nothing when there is no indeterminate drawable, and never touches the determinate
        // progress drawable.
        indeterminateDrawable?.let { drawable ->
            if (SDK_INT >= LOLLIPOP) {
                // Use the drawable's own tinting on API 21 and newer.

                drawable.setTint(color)
            } else {
                // Fall back to a wrapped, mutated drawable with a PorterDuff color filter.

                indeterminateDrawable = DrawableCompat.wrap(drawable).apply {
                    // mutate keeps the color filter from reaching other drawables that share the
                    // same constant state; the wrapped copy then replaces the original
                    // indeterminate drawable.
                    mutate()
                    setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }
}
