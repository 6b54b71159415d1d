/*
 * Draws a run of text as a pill with a rounded background. getSize reserves the text width plus 6
 * px of padding on each side. draw fills a rounded rectangle of that width from the line's top to
 * its bottom, then draws the text shifted right by half the padding. chooseHeight is empty, so the
 * line height stays as it is.
 */
package app.res.id

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan

class PillSpan(
    private val backgroundColor: Int,
    private val textColor: Int
) : ReplacementSpan(), LineHeightSpan {
    companion object {
        const val HORIZONTAL_PADDING = 12
        const val CORNER_RADIUS = 3
        const val HALF_HORIZONTAL_PADDING = 6
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        baseline: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The text is measured again with the paint passed in. For example, text 40 px wide gives
        // a rect from x to x+52, with the text starting at x+6.
        val measuredText = paint.measureText(text, start, end)
        val rect = RectF(
            x,
            top.toFloat(),
            x + measuredText + HORIZONTAL_PADDING,
            bottom.toFloat()
        )
        // The color of the paint passed in is overwritten, first for the background and then for
        // the text, and it is still textColor on return.
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + HALF_HORIZONTAL_PADDING, baseline.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // The two halves add up to HORIZONTAL_PADDING, so the width matches draw's rect. toInt
        // truncates, so 40.7+12 gives 52.
        return (paint.measureText(text, start, end) + HALF_HORIZONTAL_PADDING + HALF_HORIZONTAL_PADDING).toInt()
    }

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int,
        fmi: Paint.FontMetricsInt?
    ) {
    }
}
