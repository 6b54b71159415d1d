/*
 * A text label drawn on a rounded, filled rectangle whose color and corner radius come from XML
 * and whose color can be changed later. The constructor builds one gradient drawable and sets it
 * as the background, and that drawable stays the target of setBackgroundColor. The label starts
 * hidden when it has no text, and setLabel shows or hides it.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import app.res.id.Attr
import app.res.id.Styleable

import de.dradefen.ardmediathek.styling.widget.ARDTextView
import de.dradefen.ardmediathek.styling.widget.ViewStyles

/**
 * A LabelView is a [TextView][de.dradefen.ardmediathek.styling.widget.ARDTextView] that
 * contains a label text with a colored background.
 */
class LabelView : ARDTextView {

  /**
   * The drawable is kept so that later color changes can recolor it while its shape and radii stay
   * the same.
   */
  private val backgroundDrawable: GradientDrawable

  // region styling

  override fun setBackgroundColor(@ColorInt color: Int) {
    // Recolors the stored drawable instead of letting the view swap in a plain color background.
    backgroundDrawable.setColor(ColorStateList.valueOf(color))
  }

  // endregion

  // region XML setup

  constructor(context: Context, attrs: AttributeSet?)
      : this(context, attrs, Attr.teaserLabelStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : this(context, attrs, defStyleAttr, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
      : super(context, attrs, defStyleAttr, defStyleRes) {

    val attributes = context.obtainStyledAttributes(
      attrs,
      Styleable.LabelView,
      defStyleAttr,
      defStyleRes
    )

    this.backgroundDrawable = GradientDrawable()
    // Without the attribute, the theme's colorAccent is used.
    this.backgroundDrawable.setColor(
      attributes.getColorStateList(Styleable.LabelView_labelBackgroundColor)
        ?: ColorStateList.valueOf(ViewStyles.resolveColorAttr(context, Attr.colorAccent))
    )
    this.backgroundDrawable.shape = GradientDrawable.RECTANGLE
    val radius = attributes.getDimensionPixelOffset(
      Styleable.LabelView_labelBackgroundCornerRadius,
      ViewStyles.dpToPx(context, 2)
    ).toFloat()
    // Eight values give an x and y radius for each of the four corners, all equal, with a default
    // of 2dp.
    this.backgroundDrawable.cornerRadii =
      floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    this.background = this.backgroundDrawable

    // Labels with no initial text from XML start hidden.
    if (this.text == null || this.text == "") {
      this.isVisible = false
    }

    attributes.recycle()
  }

  // endregion

  // region other

  fun setLabel(text: String?) {
    // Only null hides the label here, whereas the constructor also hides it when the text is
    // empty.
    this.isVisible = text != null
    this.text = text
  }

  // endregion

}
