/*
 * Lays out a broadcast's airtime, title and subtitle as three stacked text views inside a frame
 * and styles them from XML attributes. The constructor reads one attribute array from the view's
 * style, sets the ripple foreground and inner padding, then hands the same array to one setup
 * method per text view before adding the inflated root and recycling the array. Each text view
 * gets a text appearance first and color, alpha and line limits over it, so attribute values win
 * over the appearance. The public setters only change text or color afterwards.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat

import app.res.id.Attr
import app.res.id.StringIds
import app.res.id.StyleRes2
import app.res.id.Styleable
import app.res.id.setHour
import app.ui.binding.GuideTeaserBinding

import de.dradefen.ardmediathek.styling.widget.ViewStyles

/**
 * A GuideTeaserView contains [TextView][de.dradefen.ardmediathek.styling.widget.ARDTextView]s
 * displaying the airtime, the title and a subtitle of a broadcast.
 */
class GuideTeaserView : FrameLayout {

    /**
     * Inflated without attaching so the constructor can style the children before adding the root
     * itself with addView.
     */
    private val binding = GuideTeaserBinding.inflate(LayoutInflater.from(context), this, false)

  // region XML setup

  override fun refreshDrawableState() {
    super.refreshDrawableState()
    // Passes the state refresh on to the three text views so their state-dependent color lists
    // follow this view's state.
    this.binding.timeTextView.refreshDrawableState()
    this.binding.titleTextView.refreshDrawableState()
    this.binding.subtitleTextView.refreshDrawableState()
  }

  /**
   * Falls back to the guideTeaserStyle theme attribute for default styling.
   */
  constructor(context: Context, attrs: AttributeSet?)
      : this(context, attrs, Attr.guideTeaserStyle)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {

    // No default style resource is given, so values missing from XML and theme come from the
    // fallbacks in each getter below.
    val attributes = context.obtainStyledAttributes(
      attrs,
      Styleable.GuideTeaserView,
      defStyleAttr,
      0
    )


    // The ripple is on unless the attribute turns it off; its default color is white with ripple
    // alpha.
    if (attributes.getBoolean(Styleable.GuideTeaserView_guideTeaserRippleForegroundEnabled, true)) {
      ViewStyles.applyRippleForeground(
        this, attributes.getColor(
          Styleable.GuideTeaserView_guideTeaserRippleColor,
          ViewStyles.withRippleAlpha(Color.WHITE)
        )
      )
    }

    // The padding goes on the inflated root, not on this frame; the defaults are 16dp at start and
    // end and 8dp at top and bottom, with start and end following the layout direction.
    binding.root.setPaddingRelative(
      attributes.getDimensionPixelOffset(
        Styleable.GuideTeaserView_guideTeaserPaddingStart,
        ViewStyles.dpToPx(context, 16)
      ),
      attributes.getDimensionPixelOffset(
        Styleable.GuideTeaserView_guideTeaserPaddingTop,
        ViewStyles.dpToPx(context, 8)
      ),
      attributes.getDimensionPixelOffset(
        Styleable.GuideTeaserView_guideTeaserPaddingEnd,
        ViewStyles.dpToPx(context, 16)
      ),
      attributes.getDimensionPixelOffset(
        Styleable.GuideTeaserView_guideTeaserPaddingBottom,
        ViewStyles.dpToPx(context, 8)
      )
    )

    // The three setups must run before recycle, because each one still reads from the array.
    setupTime(attributes)
    setupTitle(attributes)
    setupSubtitle(attributes)

    addView(binding.root)

    attributes.recycle()
  }

  private fun setupSubtitle(typedArray: TypedArray) {
    val subtitle = binding.subtitleTextView
    // Assumes the layout gives the subtitle margin-capable params; any other type throws here.
    val lp = subtitle.layoutParams as ViewGroup.MarginLayoutParams
    val mt = typedArray.getDimensionPixelOffset(
      Styleable.GuideTeaserView_guideTeaserSubtitleMarginTop,
      ViewStyles.dpToPx(context, 4)
    )
    val ms = lp.marginStart
    val me = lp.marginEnd
    val mb = lp.bottomMargin
    // Only the top margin changes, with a default of 4dp; start, end and bottom are written back
    // as they were read.
    lp.marginStart = ms
    lp.topMargin = mt
    lp.marginEnd = me
    lp.bottomMargin = mb
    // Reassigning the params makes the view lay out again with the new margin.
    subtitle.layoutParams = lp

    TextViewCompat.setTextAppearance(
      binding.subtitleTextView,
      typedArray.getResourceId(
        Styleable.GuideTeaserView_guideTeaserSubtitleTextAppearance,
        StyleRes2.TextAppearance_Guide_Subtitle
      )
    )
    // If no color attribute is set, the colors from the text appearance just applied are kept.
    binding.subtitleTextView.setTextColor(
      typedArray.getColorStateList(Styleable.GuideTeaserView_guideTeaserSubtitleTextColor)
        ?: binding.subtitleTextView.textColors
    )
    binding.subtitleTextView.alpha =
      typedArray.getFloat(Styleable.GuideTeaserView_guideTeaserSubtitleAlpha, 1F)

    // The default is one line, cut with an ellipsis at the end.
    binding.subtitleTextView.maxLines =
      typedArray.getInt(Styleable.GuideTeaserView_guideTeaserSubtitleMaxLines, 1)
    binding.subtitleTextView.ellipsize = TextUtils.TruncateAt.END
  }

  private fun setupTime(typedArray: TypedArray) {
    TextViewCompat.setTextAppearance(
      binding.timeTextView,
      typedArray.getResourceId(
        Styleable.GuideTeaserView_guideTeaserTimeTextAppearance,
        StyleRes2.TextAppearance_Guide_Time
      )
    )
    binding.timeTextView.setTextColor(
      typedArray.getColorStateList(Styleable.GuideTeaserView_guideTeaserTimeTextColor)
        ?: binding.timeTextView.textColors
    )
    binding.timeTextView.alpha =
      typedArray.getFloat(Styleable.GuideTeaserView_guideTeaserTimeAlpha, 1F)
  }

  private fun setupTitle(typedArray: TypedArray) {
    val title = binding.titleTextView
    val lp = title.layoutParams as ViewGroup.MarginLayoutParams
    val ms = typedArray.getDimensionPixelOffset(
      Styleable.GuideTeaserView_guideTeaserTitleMarginStart,
      ViewStyles.dpToPx(context, 16)
    )
    // Only the start margin is taken from attributes, with a default of 16dp; the other margins
    // stay as they were.
    val mt = lp.topMargin
    val me = lp.marginEnd
    val mb = lp.bottomMargin
    lp.marginStart = ms
    lp.topMargin = mt
    lp.marginEnd = me
    lp.bottomMargin = mb
    title.layoutParams = lp

    TextViewCompat.setTextAppearance(
      binding.titleTextView,
      typedArray.getResourceId(
        Styleable.GuideTeaserView_guideTeaserTitleTextAppearance,
        StyleRes2.TextAppearance_Guide_Title
      )
    )
    binding.titleTextView.setTextColor(
      typedArray.getColorStateList(Styleable.GuideTeaserView_guideTeaserTitleTextColor)
        ?: binding.titleTextView.textColors
    )
    binding.titleTextView.alpha =
      typedArray.getFloat(Styleable.GuideTeaserView_guideTeaserTitleAlpha, 1F)

    // The title allows up to three lines by default before it is ellipsized.
    binding.titleTextView.maxLines = typedArray.getInt(
      Styleable.GuideTeaserView_guideTeaserTitleMaxLines,
      3
    )
    binding.titleTextView.ellipsize = TextUtils.TruncateAt.END
  }

  // endregion

  // region styling

  fun setClips(numberOfClips: Int) {
    // Any count below 2, including 0 or a negative one, clears the subtitle text but leaves the
    // view in place.
    if (numberOfClips < 2) {
      binding.subtitleTextView.text = null
    } else {
      // The count is passed twice, once to pick the plural form and once as the format argument;
      // for 3 the quantity string for 3 is filled with 3.
      binding.subtitleTextView.text = resources.getQuantityString(StringIds.guide_video_number, numberOfClips, numberOfClips)
    }
  }

  fun setSubtitle(text: String?) {
    binding.subtitleTextView.text = text
  }

  /**
   * A single color int applies to every state, replacing any state list set from XML.
   */
  fun setSubtitleTextColor(@ColorInt color: Int) {
    binding.subtitleTextView.setTextColor(color)
  }

  fun setTime(text: String?) {
    binding.timeTextView.text = text
  }

  fun setTimeTextColor(@ColorInt color: Int) {
    binding.timeTextView.setTextColor(color)
  }

  fun setTitle(text: String?) {
    binding.titleTextView.text = text
  }

  fun setTitleTextColor(@ColorInt color: Int) {
    binding.titleTextView.setTextColor(color)
  }

  // endregion

  // region other

  fun setSubtitleTextColor(colors: ColorStateList?) {
    binding.subtitleTextView.setTextColor(colors)
  }

  fun setTime(timestamp: Long) {
    // Unlike setTime(String?), the formatting of the timestamp is left entirely to setHour.
    setHour(binding.timeTextView, timestamp)
  }

  fun setTimeTextColor(colors: ColorStateList?) {
    binding.timeTextView.setTextColor(colors)
  }

  fun setTitleTextColor(colors: ColorStateList?) {
    binding.titleTextView.setTextColor(colors)
  }

  // endregion

}
