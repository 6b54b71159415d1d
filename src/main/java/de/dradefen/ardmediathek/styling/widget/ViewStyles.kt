/*
 * Static helpers for styling views from code. They convert dp to pixels, read a colour from the
 * theme, set ripple and highlight alpha on colours, recolour ripple drawables and set layout
 * sizes. The helpers share no state.
 */
package de.dradefen.ardmediathek.styling.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.dradefen.ardmediathek.styling.R

/**
 * Utility class to collect some style helper functions
 */
class ViewStyles {

    companion object {

        /**
         * Converts dp to pixels for next dp value
         */
        fun dpToPx(context: Context, dp: Int): Int {
            // Truncates, e.g. 3 dp at density 2.625 gives 7.875, returned as 7.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
        }

        @ColorInt
        fun resolveColorAttr(context: Context, @AttrRes attr: Int) = context.obtainStyledAttributes(TypedValue().data, intArrayOf(attr)).run {
            val color = getColor(0, 0)
            recycle()
            color
        }

        @ColorInt
        fun withRippleAlpha(@ColorInt color: Int) =
            if (color == 0) {
                color
            } else {
                ColorUtils.setAlphaComponent(color, 41)
            }

        @ColorInt
        fun withHighlightAlpha(@ColorInt color: Int) =
            if (color == 0) {
                color
            } else {
                ColorUtils.setAlphaComponent(color, 97)
            }

        fun setRippleColor(drawable: Drawable, @ColorInt color: Int, withAlpha: Boolean = true) {
            // Drawables that are not RippleDrawable are left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable is RippleDrawable) {
                if (withAlpha) {
                    drawable.setColor(ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 41)))
                } else {
                    drawable.setColor(ColorStateList.valueOf(color))
                }
            }
        }

        fun applyRippleForeground(view: FrameLayout, @ColorInt color: Int) {
            // Nothing happens if the drawable cannot be loaded; the colour is used without extra
            // alpha.
            ContextCompat.getDrawable(view.context, R.drawable.ripple_cornered_foreground)?.also { ripple ->
                setRippleColor(ripple, color, withAlpha = false)
                view.foreground = ripple
            }
        }

        /**
         * A width or height equal to MATCH_PARENT or WRAP_CONTENT is kept as is. Any other value
         * is read as a dimension resource id. The view must already have layout params, or the
         * cast fails.
         */
        fun View.setLayoutSize(dimDpWidth: Int, @DimenRes dimDpHeight: Int) {
            val width = when (dimDpWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
                ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> resources.getDimensionPixelOffset(dimDpWidth)
            }
            val height = when (dimDpHeight) {
                ViewGroup.LayoutParams.MATCH_PARENT -> ViewGroup.LayoutParams.MATCH_PARENT
                ViewGroup.LayoutParams.WRAP_CONTENT -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> resources.getDimensionPixelOffset(dimDpHeight)
            }
            // Reassigning layoutParams makes the view request a new layout.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                this.width = width; this.height = height
            }
        }

        /**
         * The JVM name avoids a clash with the extension, which compiles to the same (View, int,
         * int) signature.
         */
        @JvmName("setViewLayoutSize")
        fun setLayoutSize(view: View, dimDpWidth: Int, @DimenRes dimDpHeight: Int) = view.setLayoutSize(dimDpWidth, dimDpHeight)
    }
}
