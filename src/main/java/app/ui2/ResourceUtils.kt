package app.ui2

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Fetches the resource color value for the provided [androidx.annotation.ColorRes].
 * Returns the compiled color, including alpha channel if provided.
 *
 * @param colorRes The ID of the color resource that should be retrieved.
 * @see ContextCompat.getColor
 */
fun Context.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Retrieves the dimension value of the provided [androidx.annotation.DimenRes].
 * The pixel value is rounded towards zero.
 * If you need more accuracy use [android.content.res.Resources.getDimension] instead.
 *
 * @param dimenRes The ID of the dimension resource that should be retrieved.
 * @see Resources.getDimensionPixelOffset
 */
fun Context.getDimensionPixelOffset(@DimenRes dimenRes: Int): Int {
    // Truncates, so a dimension of 10.7px returns 10.
    return resources.getDimensionPixelOffset(dimenRes)
}

/**
 * Fetches the specific color attribute value from the current theme.
 *
 * @param attrResId The attribute resource from which to fetch the theme color.
 */
fun Context.getThemeColor(attrResId: Int): Int =
    TypedValue()
        .data
        .let {
            val attrs = obtainStyledAttributes(it, intArrayOf(attrResId))
            // Returns 0 (fully transparent) when the theme does not define the attribute.
            val color = attrs.getColor(0, 0)
            // Recycled only after reading; the array must not be read once recycled.
            attrs.recycle()
            color
        }

/**
 * Returns an unrounded Float, e.g. 16 at density 2.0 gives 32.0.
 */
fun Resources.dpToPx(value: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), displayMetrics)
