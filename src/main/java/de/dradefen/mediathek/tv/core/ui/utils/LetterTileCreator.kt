/*
 * Draws placeholder tiles from text. extractInitials derives up to two uppercase letters from a
 * title or e-mail-like string. drawLetterBitmap paints the given text centered on a white bitmap,
 * and createRoundedDrawable wraps that bitmap with rounded corners. One Canvas, TextPaint and Rect
 * are created in init and reused by every draw call, so draws must not overlap across threads.
 */
package de.dradefen.mediathek.tv.core.ui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.resource.ids.ColorResources
import app.resource.ids.DimenRes2
import androidx.core.content.ContextCompat.getColor
import java.util.Locale

/**
 * Creates letter icons
 */
class LetterTileCreator(
    context: Context
) {

    private val resources: Resources
    private val textPaint: TextPaint
    private val textBounds: Rect
    private val canvas: Canvas
    private val textSize: Int
    /**
     * Starts as white and nothing here changes it, so every tile has a white background behind the
     * accent-colored text.
     */
    private var backgroundColor: Int

    init {
        resources = context.resources
        textPaint = TextPaint()
        textBounds = Rect()
        canvas = Canvas()
        backgroundColor = Color.WHITE
        textPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD))
        textPaint.setColor(getColor(context, ColorResources.colorAccent))
        textPaint.setTextAlign(Paint.Align.CENTER)
        textPaint.setAntiAlias(true)
        textSize =
            resources.getDimensionPixelSize(DimenRes2.letter_tile_font_size)
    }

    /**
     * Returns null when the title is shorter than two characters or when no ASCII letter can be
     * found. Anything after the first '@' is ignored, so an e-mail address is reduced to its local
     * part.
     */
    fun extractInitials(title: String): String? {
        if (title.length < 2) {
            return null
        }
        val name = title.substringBefore('@')
        var initials: String? = null
        // The first initial is used only when the name's first character is an ASCII letter; a
        // leading digit or symbol leaves it null.
        if (name.isNotEmpty() && isAsciiLetter(name[0])) {
            initials = name[0].toString()
        }

        // the letter following a separator is the second initial
        val match = "[\\W.-][a-z]".toRegex(RegexOption.IGNORE_CASE).find(name)
        initials = if (match != null) {
            initials.orEmpty() + name[match.range.start + 1]
        } else if (name.length > 1 && isAsciiLetter(name[1])) {
            initials.orEmpty() + name[1]
        } else {
            initials
        }
        // The ROOT locale keeps uppercasing the same under any device language.
        return initials?.uppercase(Locale.ROOT)
    }

    /**
     * Allocates a new bitmap on each call; only the drawing tools are reused.
     */
    fun drawLetterBitmap(letter: String, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        canvas.drawColor(backgroundColor)
        textPaint.textSize = textSize.toFloat()
        textPaint.getTextBounds(letter, 0, letter.length, textBounds)
        val textHeight = textBounds.bottom - textBounds.top
        val x = width / 2f
        // The baseline sits half the text height below the center. For height 100 and text height
        // 30, y = 50 + 15 = 65, which centers the glyphs vertically. The center alignment set in
        // init centers them horizontally on x.
        val y = (height / 2 + textHeight / 2).toFloat()
        canvas.drawText(letter, 0, letter.length, x, y, textPaint)
        return bitmap
    }

    fun createRoundedDrawable(bitmap: Bitmap): RoundedBitmapDrawable {
        val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        // The corner radius is set to the bitmap's full width, not half of it.
        drawable.setCornerRadius(bitmap.width.toFloat())
        drawable.setAntiAlias(true)
        return drawable
    }

    private fun isAsciiLetter(character: Char): Boolean {
        return ('A' <= character && 'Z' >= character) || ('a' <= character && 'z' >= character)
    }
}
