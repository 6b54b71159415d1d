package app.ui2

import android.view.View
import androidx.annotation.DimenRes

/**
 * View extension method to simplify retrieving dimensions.
 * @see android.content.Context.getDimensionPixelOffset
 */
fun View.getViewDimensionPixelOffset(@DimenRes dimenRes: Int): Int =
    context.getDimensionPixelOffset(dimenRes)

/**
 * View extension method to simplify fetching theme attribute data.
 * @see android.content.Context.getThemeColor
 */
fun View.getThemeColor(attrResId: Int): Int = context.getThemeColor(attrResId)
