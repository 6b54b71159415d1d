/*
 * Span that draws text in a given typeface at a fixed pixel size. Styles the old paint typeface
 * had but the new one lacks are simulated. E.g. old BOLD_ITALIC (3) and new NORMAL (0) give fake =
 * 3, so fake bold and a -0.25 skew are set.
 */
package de.dradefen.ardmediathek.styling.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class SizedTypefaceSpan(family: String, private val typeface: Typeface, private val textSize: Float): TypefaceSpan(family) {

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val old = paint.typeface
        val oldStyle = old?.style ?: 0
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        paint.textSize = textSize
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    /**
     * Measurement uses the same paint changes as drawing so layout widths match.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

}
