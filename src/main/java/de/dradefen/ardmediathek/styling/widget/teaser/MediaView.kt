/*
 * Builds a teaser card widget: an image with a play icon, duration, progress bar and expiry label
 * over it, plus a watchlist action, an icon button, a title and a subtitle. The constructor reads
 * the styled attributes once and passes the same TypedArray through a fixed sequence of setup
 * steps. Each step styles one child of the inflated binding. It then attaches the layout root and
 * recycles the array. After construction, callers fill in content through the public setters.
 * Durations arrive in seconds, but the progress bar's max and progress are both kept in
 * milliseconds.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat

import de.dradefen.ardmediathek.styling.widget.SizedTypefaceSpan
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton

import app.res.id.Attr
import app.res.id.ColorIds
import app.res.id.DrawableIds
import app.res.id.FontIds
import app.res.id.PillSpan
import app.res.id.StringRes as StringIds
import app.res.id.StyleRes
import app.res.id.Styleable
import app.res.id.setFormattedText
import app.res.id.setRemainingTime
import app.res.id.setSubtitleDateAndTime
import app.res.id.setVideoDuration
import app.res.id.VideoView
import app.ui.binding.MediaWidgetBinding
import app.res.id.DateFormats

import java.util.concurrent.TimeUnit

/**
 * Holds the inflated teaser layout as its only child. When only attrs are given, styling falls
 * back to the theme's mediaStyle attribute.
 */
class MediaView : FrameLayout {

  /**
   * Inflated without attaching, so the setup steps can adjust child layout params first. The
   * constructor adds the root only after styling. Every method below works on the children of this
   * binding.
   */
  private val binding = MediaWidgetBinding.inflate(LayoutInflater.from(context), this, false)

  companion object {}

  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, Attr.mediaStyle)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // The default style resource is 0, so values come only from the XML attributes, the style
    // named by defStyleAttr and the theme.
    val typedArray =
      context.obtainStyledAttributes(attrs, Styleable.MediaView, defStyleAttr, 0)

    // The order matters because setupIcon falls back to the title's text colors, so setupTitle has
    // to run before setupIcon.
    setupImage(typedArray)
    setupProgressBar(typedArray)
    setupLabel(typedArray)
    setupDuration(typedArray)
    setupPlayIcon(typedArray)
    setupTitle(typedArray)
    setupSubtitle(typedArray)
    setupAvailability(typedArray)
    setupIcon(typedArray)

    addView(binding.root)

    // Recycled only after every setup step has finished reading from it; a recycled TypedArray
    // must not be read again.
    typedArray.recycle()
  }

  /**
   * One switch for the watchlist button, the play icon and the available-until line. The expiry
   * label, duration and progress bar are left unchanged.
   */
  fun setOverlaysVisible(visible: Boolean) {
    setWatchlistButtonVisible(visible)
    setPlayIconVisible(visible)
    setAvailableUntilVisible(visible)
  }

  /**
   * The subtitle text is replaced before the label is appended, so repeated calls show at most one
   * label instead of stacking them.
   */
  fun setSubtitleWithLabel(value: String, labeledAsNew: Boolean) {
    binding.subtitleTextView.text = value
    if (labeledAsNew) {
      setupLabel(resources.getString(StringIds.teaser_subtitled))
    }
  }

  /**
   * Any membership shows the remove icon, and only the case with neither flag shows the add icon.
   * Both flags true must be tested first, or the single-flag branches would catch that case.
   */
  fun setWatchlistState(isOnWatchlist: Boolean, isInHistory: Boolean) {
    val button = binding.addToWatchlistTextView
    if (isOnWatchlist && isInHistory) {
      button.setText(StringIds.teaser_cover_delete_playlist_history)
      button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_remove, 0, 0, 0)
    } else if (isOnWatchlist) {
      button.setText(StringIds.teaser_cover_remove_watchlist)
      button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_remove, 0, 0, 0)
    } else if (isInHistory) {
      button.setText(StringIds.teaser_cover_remove_history)
      button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_remove, 0, 0, 0)
    } else {
      button.setText(StringIds.teaser_cover_add_playlist_history)
      button.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_add, 0, 0, 0)
    }
  }

  fun getIconButton(): ARDImageButton {
    return binding.imageButton
  }

  fun getImageView(): ImageView {
    return binding.imageView
  }

  /**
   * Behaves the same as setSubtitleWithLabel: it replaces the text, then optionally appends the
   * label.
   */
  fun setSubtitleLabeled(value: String, labeledAsNew: Boolean) {
    binding.subtitleTextView.text = value
    if (labeledAsNew) {
      setupLabel(resources.getString(StringIds.teaser_subtitled))
    }
  }

  /**
   * The formatted text has to be written first, because setupLabel builds on whatever the subtitle
   * holds at that moment.
   */
  fun setSubtitleShowAndChannel(show: String, channel: String, labeledAsNew: Boolean) {
    setFormattedText(binding.subtitleTextView, StringIds.teaser_subtitle_show_and_channel, show, channel)
    if (labeledAsNew) {
      setupLabel(resources.getString(StringIds.teaser_subtitled))
    }
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden line frees its layout space.
   */
  fun setAvailableUntilVisible(isAvailable: Boolean) {
    binding.availableUntilTextView.visibility = if (isAvailable) View.VISIBLE else View.GONE
  }

  fun setPlayIconVisible(isPlayable: Boolean) {
    binding.playIconView.visibility = if (isPlayable) View.VISIBLE else View.GONE
  }

  fun setWatchlistButtonVisible(isWatchlistable: Boolean) {
    binding.addToWatchlistTextView.visibility = if (isWatchlistable) View.VISIBLE else View.GONE
  }

  fun setBroadcastTime(broadcastedTime: Long) {
    setSubtitleDateAndTime(binding.subtitleTextView, broadcastedTime)
  }

  /**
   * Sets both the duration text and the progress max. Call it before setProgressInMillis so
   * progress is measured against the full length. For example, 90 seconds gives a max of 90,000
   * ms.
   */
  fun setDurationInSeconds(durationInSeconds: Long) {
    setVideoDuration(binding.durationTextView, durationInSeconds)
    setMaxInSeconds(durationInSeconds)
  }

  /**
   * The label shows only when 0 < remaining ≤ 7 days (604,800,000 ms) and expireUTC is positive.
   * For example, an expiry two days ahead leaves 172,800,000 ms, so the label is shown. A past
   * expiry makes remaining negative, so the label text is cleared and the label hidden.
   */
  fun setExpiration(expireUTC: Long) {
    val remainingTimeMillis: Long = expireUTC - DateFormats.newUtcCalendar().timeInMillis
    if ((remainingTimeMillis <= TimeUnit.DAYS.toMillis(7)) && expireUTC > 0 && remainingTimeMillis > 0) {
      setRemainingTime(binding.labelView, remainingTimeMillis)
      binding.labelView.visibility = View.VISIBLE
    } else {
      binding.labelView.text = null
      binding.labelView.visibility = View.GONE
    }

    // Written on every call, whether or not the short-term label is shown. Whether this line is
    // visible depends only on setAvailableUntilVisible.
    binding.availableUntilTextView.text = resources.getString(
      StringIds.teaser_available_until,
      DateFormats.formatDate(expireUTC)
    )
  }

  fun setMaxInMillis(max: Long) {
    binding.progressBar.setMax(max)
  }

  /**
   * Converts seconds to milliseconds as a Long, so large values do not overflow an Int; for
   * example, 120 seconds becomes 120,000.
   */
  fun setMaxInSeconds(max: Long) {
    setMaxInMillis(max * TimeUnit.SECONDS.toMillis(1))
  }

  /**
   * Must be in milliseconds to match the max set by setMaxInMillis or setMaxInSeconds.
   */
  fun setProgressInMillis(progress: Long) {
    binding.progressBar.setProgress(progress)
  }

  fun setTitle(title: String) {
    binding.titleTextView.text = title
  }

  /**
   * Both spans cover exactly the text just appended. For example, with 6 characters already in the
   * builder and a 3-character label, the range is 6 to 9. EXCLUSIVE_EXCLUSIVE keeps text added
   * later at either edge out of the pill.
   */
  private fun appendSpannedLabel(builder: SpannableStringBuilder, value: String) {
    builder.append(value)
    // set pill span background
    val backgroundColor = ContextCompat.getColor(context, ColorIds.label_background)
    builder.setSpan(
      PillSpan(backgroundColor, -1),
      builder.length - value.length,
      builder.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // bold typeface and small text size for the label
    val typeface = ResourcesCompat.getFont(context, FontIds.ard_bold)
    // If the font cannot be loaded, the label keeps only the pill background, at the subtitle's
    // own size and typeface.
    if (typeface != null) {
      val textSize = resources.getDimension(VideoView.text_size_xxs)
      builder.setSpan(
        SizedTypefaceSpan("", typeface, textSize),
        builder.length - value.length,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }

  // appends each label as a highlighted span after the current subtitle text
  private fun setupLabel(vararg labels: String) {
    // toString drops any spans already present, so labels from earlier calls keep their text but
    // lose their pill styling. Each label is appended after the current text; nothing is removed.
    val builder = SpannableStringBuilder(binding.subtitleTextView.text.toString())
    for (label in labels) {
      // The two spaces keep each pill background apart from the text before it.
      builder.append("  ")
      appendSpannedLabel(builder, label)
    }
    binding.subtitleTextView.text = builder
  }

  /**
   * Reads the same text appearance, color and alpha attributes as the subtitle, so both lines look
   * alike. The line starts hidden until setAvailableUntilVisible(true) is called.
   */
  private fun setupAvailability(typedArray: TypedArray) {
    TextViewCompat.setTextAppearance(
      binding.availableUntilTextView,
      typedArray.getResourceId(
        Styleable.MediaView_mediaSubtitleTextAppearance,
        StyleRes.TextAppearance_Teaser_Subtitle
      )
    )

    // getColorStateList returns null when the attribute is unset. The line then keeps the color
    // just applied by the text appearance, which is why the appearance is set first.
    binding.availableUntilTextView.setTextColor(
      typedArray.getColorStateList(Styleable.MediaView_mediaSubtitleTextColor)
        ?: binding.availableUntilTextView.textColors
    )
    binding.availableUntilTextView.alpha = typedArray.getFloat(Styleable.MediaView_mediaSubtitleAlpha, 1f)

    // The vertical margins default to 4 dp each.
    binding.availableUntilTextView.layoutParams = (binding.availableUntilTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
      topMargin = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaSubtitleMarginBottom,
        ViewStyles.dpToPx(context, 4)
      )
      bottomMargin = ViewStyles.dpToPx(context, 4)
    }

    binding.availableUntilTextView.ellipsize = TextUtils.TruncateAt.END

    binding.availableUntilTextView.visibility = GONE
  }

  private fun setupDuration(typedArray: TypedArray) {
    TextViewCompat.setTextAppearance(
      binding.durationTextView,
      typedArray.getResourceId(
        Styleable.MediaView_mediaDurationTextAppearance,
        StyleRes.TextAppearance_Teaser_Duration
      )
    )
    // One attribute sets all four sides, defaulting to 4 dp each.
    binding.durationTextView.setPadding(
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaDurationPadding, ViewStyles.dpToPx(context, 4)),
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaDurationPadding, ViewStyles.dpToPx(context, 4)),
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaDurationPadding, ViewStyles.dpToPx(context, 4)),
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaDurationPadding, ViewStyles.dpToPx(context, 4)),
    )
    binding.durationTextView.setBackgroundAlpha(
      typedArray.getFloat(
        Styleable.MediaView_mediaDurationBackgroundAlpha,
        1f
      )
    )
    // The background defaults to transparent when no color is given.
    binding.durationTextView.setBackgroundColor(
      typedArray.getColor(
        Styleable.MediaView_mediaDurationBackground,
        Color.TRANSPARENT
      )
    )
    binding.durationTextView.setTextColor(
      typedArray.getColorStateList(Styleable.MediaView_mediaDurationTextColor)
        ?: binding.durationTextView.textColors
    )
    binding.durationTextView.layoutParams = (binding.durationTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
      marginStart = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaDurationMarginStart,
        0
      )
      topMargin = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaDurationMarginTop,
        ViewStyles.dpToPx(context, 6)
      )
      marginEnd = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaDurationMarginEnd,
        ViewStyles.dpToPx(context, 2)
      )
      bottomMargin = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaDurationMarginBottom,
        ViewStyles.dpToPx(context, 2)
      )
    }
    binding.durationTextView.isAllCaps = true
  }

  private fun setupIcon(typedArray: TypedArray) {
    // The icon button is enabled unless the attribute turns it off.
    binding.imageButton.visibility = if (typedArray.getBoolean(
        Styleable.MediaView_mediaIconEnabled,
        true
      )
    ) View.VISIBLE else View.GONE
    // When the button is disabled, the drawable, tint, size and padding attributes are never read.
    if (binding.imageButton.visibility != View.VISIBLE) {
      return
    }
    binding.imageButton.setImageDrawable(typedArray.getDrawable(Styleable.MediaView_mediaIcon))
    // Without a tint attribute, the icon takes the title's colors, which setupTitle has already
    // applied.
    binding.imageButton.imageTintList = typedArray.getColorStateList(Styleable.MediaView_mediaIconTint)
      ?: binding.titleTextView.textColors
    // Makes the button square: the width copies the height set on the line before, inside the same
    // apply block. The default size is 30 dp.
    binding.imageButton.layoutParams = (binding.imageButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
      height = typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaIconSize, ViewStyles.dpToPx(context, 30))
      width = height
    }
    // Only the horizontal padding comes from attributes, defaulting to 8 dp at the start and 0 at
    // the end. The vertical padding keeps its current values.
    binding.imageButton.setPaddingRelative(
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaIconPaddingStart, ViewStyles.dpToPx(context, 8)),
      binding.imageButton.paddingTop,
      typedArray.getDimensionPixelOffset(Styleable.MediaView_mediaIconPaddingEnd, 0),
      binding.imageButton.paddingBottom
    )
  }

  private fun setupImage(typedArray: TypedArray) {
    // The ripple foreground is on by default and is drawn over the whole view, not only the image.
    if (typedArray.getBoolean(Styleable.MediaView_mediaRippleForegroundEnabled, true)) {
      ViewStyles.applyRippleForeground(
        this,
        typedArray.getColor(
          Styleable.MediaView_mediaRippleColor,
          ViewStyles.withRippleAlpha(-1)
        )
      )
    }
    binding.imageView.layoutParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
      // ConstraintLayout reads this string as width:height. The default "16:9" sets the other
      // dimension from whichever one is constrained.
      dimensionRatio = typedArray.getString(Styleable.MediaView_mediaAspectRatio) ?: "16:9"
    }
  }

  private fun setupLabel(typedArray: TypedArray) {
    // Without the attribute, the label background uses the theme's colorAccent.
    binding.labelView.setBackgroundColor(
      typedArray.getColor(
        Styleable.MediaView_mediaLabelBackgroundColor,
        ViewStyles.resolveColorAttr(context, Attr.colorAccent)
      )
    )
    binding.labelView.setTextColor(
      typedArray.getColorStateList(Styleable.MediaView_mediaLabelTextColor)
        ?: binding.labelView.textColors
    )

    binding.labelView.layoutParams = (binding.labelView.layoutParams as ViewGroup.MarginLayoutParams).apply {
      marginStart = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaLabelMarginStart,
        resources.getDimensionPixelOffset(VideoView.teaser_label_margin_start)
      )
      topMargin = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaLabelMarginTop,
        resources.getDimensionPixelOffset(VideoView.teaser_label_margin_top)
      )
    }
  }

  private fun setupPlayIcon(typedArray: TypedArray) {
    // The play icon shows by default, and its background falls back to the theme's colorAccent.
    binding.playIconView.visibility = if (typedArray.getBoolean(Styleable.MediaView_mediaPlayIconEnabled, true)) View.VISIBLE else View.GONE
    binding.playIconView.setBackgroundColor(
      typedArray.getColor(
        Styleable.MediaView_mediaPlayIconBackgroundColor,
        ViewStyles.resolveColorAttr(context, Attr.colorAccent)
      )
    )
    // Without a tint attribute, the icon is tinted with the white color resource.
    binding.playIconView.imageTintList =
      typedArray.getColorStateList(Styleable.MediaView_mediaPlayIconTint)
        ?: ColorStateList.valueOf(
          ContextCompat.getColor(context, ColorIds.color_white)
        )
  }

  private fun setupProgressBar(typedArray: TypedArray) {
    // One horizontal attribute sets both the start and end margins. The vertical attribute sets
    // only the bottom margin, so the bar sits at the bottom with equal side insets.
    binding.progressBar.layoutParams =
      (binding.progressBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = typedArray.getDimensionPixelOffset(
          Styleable.MediaView_mediaProgressBarHeight,
          resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_height)
        )
        marginStart = typedArray.getDimensionPixelOffset(
          Styleable.MediaView_mediaProgressBarHorizontalMargin,
          resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin)
        )
        bottomMargin = typedArray.getDimensionPixelOffset(
          Styleable.MediaView_mediaProgressBarVerticalMargin,
          resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_vertical_margin)
        )
        marginEnd = typedArray.getDimensionPixelOffset(
          Styleable.MediaView_mediaProgressBarHorizontalMargin,
          resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin)
        )
      }
    // The alpha float is scaled to 0..255 and truncated; for example, the default 0.5 gives 127.5,
    // stored as 127. setAlphaComponent rejects values outside 0..255, so the attribute must stay
    // between 0 and 1.
    binding.progressBar.setDefaultColor(
      ColorUtils.setAlphaComponent(
        typedArray.getColor(
          Styleable.MediaView_mediaProgressBarRemainingColor,
          -1
        ),
        (255 * typedArray.getFloat(Styleable.MediaView_mediaProgressBarRemainingAlpha, 0.5f))
          .toInt()
      )
    )
    binding.progressBar.setProgressColor(
      typedArray.getColor(
        Styleable.MediaView_mediaProgressBarProgressColor,
        ViewStyles.resolveColorAttr(context, Attr.colorAccent)
      )
    )
    binding.progressBar.setAlwaysDisplayRemainingProgress(false)
    binding.progressBar.setUpdateEnabled(false)
  }

  /**
   * Without a max-lines attribute, the subtitle shows at most 2 lines and is ellipsized at the
   * end. Appended labels count toward that limit.
   */
  private fun setupSubtitle(typedArray: TypedArray) {
    TextViewCompat.setTextAppearance(
      binding.subtitleTextView,
      typedArray.getResourceId(
        Styleable.MediaView_mediaSubtitleTextAppearance,
        StyleRes.TextAppearance_Teaser_Subtitle
      )
    )

    binding.subtitleTextView.setTextColor(
      typedArray.getColorStateList(Styleable.MediaView_mediaSubtitleTextColor)
        ?: binding.subtitleTextView.textColors
    )

    binding.subtitleTextView.alpha = typedArray.getFloat(Styleable.MediaView_mediaSubtitleAlpha, 1f)
    binding.subtitleTextView.maxLines = typedArray.getInt(Styleable.MediaView_mediaSubtitleMaxLines, 2)
    binding.subtitleTextView.ellipsize = TextUtils.TruncateAt.END
  }

  private fun setupTitle(typedArray: TypedArray) {
    TextViewCompat.setTextAppearance(
      binding.titleTextView,
      typedArray.getResourceId(
        Styleable.MediaView_mediaTitleTextAppearance,
        StyleRes.TextAppearance_Teaser_Title
      )
    )

    binding.titleTextView.setTextColor(
      typedArray.getColorStateList(Styleable.MediaView_mediaTitleTextColor)
        ?: binding.titleTextView.textColors
    )
    binding.titleTextView.alpha = typedArray.getFloat(Styleable.MediaView_mediaTitleAlpha, 1f)

    // Each margin falls back to its own dimension resource, so themes need to override only the
    // sides they change.
    binding.titleTextView.layoutParams = (binding.titleTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
      marginStart = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaTitleMarginStart,
        resources.getDimensionPixelOffset(VideoView.teaser_title_margin_start)
      )

      topMargin = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaTitleMarginTop,
        resources.getDimensionPixelOffset(VideoView.teaser_title_margin_top)
      )

      marginEnd = typedArray.getDimensionPixelOffset(
        Styleable.MediaView_mediaTitleMarginEnd,
        resources.getDimensionPixelOffset(VideoView.teaser_title_margin_end)
      )
    }
    // Like the subtitle, the title defaults to 2 lines and is cut at the end with an ellipsis.
    binding.titleTextView.maxLines = typedArray.getInt(Styleable.MediaView_mediaTitleMaxLines, 2)
    binding.titleTextView.ellipsize = TextUtils.TruncateAt.END
  }
}
