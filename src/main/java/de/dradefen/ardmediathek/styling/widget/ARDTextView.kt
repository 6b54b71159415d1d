/*
 * Material text view whose background is drawn at an alpha read from the textBackgroundAlpha
 * attribute, default 1. setBackground applies the stored alpha to any drawable, setBackgroundColor
 * scales the colour's alpha, and setBackgroundAlpha reapplies it to the current background.
 * Subpixel text positioning is also turned on.
 */
package de.dradefen.ardmediathek.styling.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textview.MaterialTextView
import de.dradefen.ardmediathek.styling.R

open class ARDTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0,
) : MaterialTextView(context, attrs, defStyle, defStyleRes) {

    private var backgroundAlpha: Float = 1f

    init {
        // defStyleRes is not passed here; attribute lookup uses only defStyle.
        context.obtainStyledAttributes(attrs, R.styleable.ARDTextView, defStyle, 0).run {
            backgroundAlpha = getFloat(R.styleable.ARDTextView_textBackgroundAlpha, 1f)
            paintFlags = (paintFlags) or Paint.SUBPIXEL_TEXT_FLAG
            recycle()
        }
        // Runs setBackground again now that backgroundAlpha holds the attribute value.
        background = background // set background again for alpha
    }

    @ColorInt
    private fun withBackgroundAlpha(@ColorInt color: Int) =
        if (backgroundAlpha == 1f) {
            color
        } else {
            // E.g. alpha 0.5 gives (0.5 * 255).toInt() = 127 as the colour's alpha byte.
            ColorUtils.setAlphaComponent(color, (backgroundAlpha * 255).toInt())
        }

    override fun setBackground(background: Drawable?) {
        if (background != null) {
            DrawableCompat.wrap(background).run {
                alpha = (255 * backgroundAlpha).toInt()
                super.setBackground(this)
            }
        } else {
            super.setBackground(null)
        }
    }

    fun setBackgroundAlpha(alpha: Float) {
        // An unchanged value skips rewrapping the background.
        if (alpha == backgroundAlpha) return
        backgroundAlpha = alpha
        background = background
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        super.setBackgroundColor(withBackgroundAlpha(color))
    }

}
