/*
 * Builds a TV episode teaser card by inflating a bound layout and adding its root to this frame,
 * then styling each child from the TvEpisodeTeaserView styleable attributes, with built-in
 * defaults for attributes that are not set. The init block reads one TypedArray and passes it
 * through the private setup methods in a fixed order, then recycles it. After construction,
 * callers fill the card through the public setters: title, number, duration, expiration and
 * playback progress. The overlay, play icon and progress bar visibility are decided together in
 * setOverlayVisible, and the progress bar's maximum is shared with the duration setter.
 */
package de.dradefen.ardmediathek.styling.widget.teaser.tv

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat

import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton

import app.ui.styling.core.R
import app.res.id.DateFormats
import app.ui.binding.TvEpisodeTeaserBinding
import app.res.id.setAvailableUntil
import app.res.id.setVideoDuration

/**
 * A card view whose children come from TvEpisodeTeaserBinding, with styling read from attributes
 * in the init block.
 */
class TvEpisodeTeaserView(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Falls back to R.attr.tvEpisodeStyle as the default style attribute, so a theme can style
     * every teaser in a layout without setting a style on each one.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.tvEpisodeStyle)

    /**
     * Inflated with attachToParent set to false, so the layout's root is not yet a child of this
     * view; the init block adds it once styling is done.
     */
    private val binding = TvEpisodeTeaserBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * The order of setup calls matters. setupIcon reads the title's text colors as its tint
     * fallback, so setupTitle must run first. setupAvailability runs after setupExpiration and
     * styles the same text view, so the availability values overwrite the text appearance, color,
     * alpha, margins and max lines that setupExpiration set.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.TvEpisodeTeaserView, defStyle, 0).apply {
            setupImage(this)
            setupProgressBar(this)
            setupDuration(this)
            setupTitle(this)
            setupExpiration(this)
            setupAvailability(this)
            setupNumber(this)
            setupIcon(this)

            // The styled root is added only after every setup call, so it enters the hierarchy
            // already configured.
            addView(binding.root)

            // Recycling is the last step because the TypedArray must not be read once it has been
            // recycled.
            recycle()
        }
    }

    /**
     * The bar shows only when the overlay is visible and some progress has been recorded. For
     * example, progress 0 with the overlay on still gives GONE. This is the only place that
     * recomputes the bar's visibility.
     */
    private fun updateProgressVisibility(overlayVisible: Boolean) {
        binding.tvEpisodeProgressBar.visibility = if (binding.tvEpisodeProgressBar.getProgress() > 0 && overlayVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Styles the availability text view as a subtitle and leaves it hidden; setExpiration is the
     * only method here that shows it again.
     */
    private fun setupAvailability(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.tvEpisodeAvailabilityTextView,
            typedArray.getResourceId(
                R.styleable.TvEpisodeTeaserView_tvEpisodeSubtitleTextAppearance,
                R.style.TextAppearance_Teaser_Subtitle
            )
        )
        // getColorStateList returns null when the attribute is unset, so the color from the text
        // appearance applied just before is kept. That is why the appearance has to be set first.
        binding.tvEpisodeAvailabilityTextView.setTextColor(
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_tvEpisodeSubtitleTextColor)
                ?: binding.tvEpisodeAvailabilityTextView.textColors
        )
        binding.tvEpisodeAvailabilityTextView.alpha =
            typedArray.getFloat(R.styleable.TvEpisodeTeaserView_tvEpisodeSubtitleAlpha, 1.0f)
        (binding.tvEpisodeAvailabilityTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The top margin is read from the attribute named ...SubtitleMarginBottom and defaults
            // to 4dp, while the bottom margin is always a fixed 4dp.
            topMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeSubtitleMarginBottom,
                ViewStyles.dpToPx(context, 4)
            )
            bottomMargin = ViewStyles.dpToPx(context, 4)
            // Assigning the changed params back makes the view request a new layout with them.
            binding.tvEpisodeAvailabilityTextView.layoutParams = this
        }
        // Defaults to two lines, and longer text is cut with an ellipsis at the end.
        binding.tvEpisodeAvailabilityTextView.maxLines =
            typedArray.getInt(R.styleable.TvEpisodeTeaserView_tvEpisodeSubtitleMaxLines, 2)
        binding.tvEpisodeAvailabilityTextView.ellipsize = TextUtils.TruncateAt.END
        binding.tvEpisodeAvailabilityTextView.isVisible = false
    }

    /**
     * Styles the duration label: uniform padding (4dp by default), an optional background color
     * that is transparent when unset, margins, and upper-case text.
     */
    private fun setupDuration(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.tvEpisodeDurationTextView,
            typedArray.getResourceId(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationTextAppearance,
                R.style.TextAppearance_Teaser_Duration
            )
        )
        // A single attribute value is used for all four sides, so the padding is always the same
        // on each side.
        val padding = typedArray.getDimensionPixelOffset(
            R.styleable.TvEpisodeTeaserView_tvEpisodeDurationPadding,
            ViewStyles.dpToPx(context, 4)
        )
        binding.tvEpisodeDurationTextView.setPadding(padding, padding, padding, padding)
        binding.tvEpisodeDurationTextView.setBackgroundAlpha(
            typedArray.getFloat(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationBackgroundAlpha,
                1.0f
            )
        )
        binding.tvEpisodeDurationTextView.setBackgroundColor(
            typedArray.getColor(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationBackground,
                Color.TRANSPARENT
            )
        )
        // Keeps the text appearance's colors when no duration color attribute is given.
        binding.tvEpisodeDurationTextView.setTextColor(
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_tvEpisodeDurationTextColor)
                ?: binding.tvEpisodeDurationTextView.textColors
        )
        (binding.tvEpisodeDurationTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationMarginStart,
                0
            )
            topMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationMarginTop,
                ViewStyles.dpToPx(context, 6)
            )
            marginEnd = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationMarginEnd,
                ViewStyles.dpToPx(context, 4)
            )
            bottomMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeDurationMarginBottom,
                ViewStyles.dpToPx(context, 2)
            )
            binding.tvEpisodeDurationTextView.layoutParams = this
        }
        binding.tvEpisodeDurationTextView.isAllCaps = true
    }

    /**
     * Styles the same availability text view as setupAvailability, but with the
     * episodeTeaserAvailability attributes and 8dp margins. Because it runs earlier in init, these
     * values are replaced there.
     */
    private fun setupExpiration(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.tvEpisodeAvailabilityTextView,
            typedArray.getResourceId(
                R.styleable.TvEpisodeTeaserView_episodeTeaserAvailabilityTextAppearance,
                R.style.TextAppearance_Teaser_Expiration
            )
        )
        binding.tvEpisodeAvailabilityTextView.setTextColor(
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_episodeTeaserAvailabilityTextColor)
                ?: binding.tvEpisodeAvailabilityTextView.textColors
        )
        binding.tvEpisodeAvailabilityTextView.alpha =
            typedArray.getFloat(R.styleable.TvEpisodeTeaserView_episodeTeaserAvailabilityAlpha, 1.0f)
        (binding.tvEpisodeAvailabilityTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_episodeTeaserAvailabilityMarginBottom,
                ViewStyles.dpToPx(context, 8)
            )
            topMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_episodeTeaserAvailabilityMarginTop,
                ViewStyles.dpToPx(context, 8)
            )
            binding.tvEpisodeAvailabilityTextView.layoutParams = this
        }
        // The expiration style allows a single line; setupAvailability later sets this from its
        // own attribute, with a default of 2.
        binding.tvEpisodeAvailabilityTextView.maxLines = 1
        binding.tvEpisodeAvailabilityTextView.isVisible = false
    }

    /**
     * When the icon is disabled (it is enabled by default), the button is hidden and no drawable,
     * tint, size or padding is applied.
     */
    private fun setupIcon(typedArray: TypedArray) {
        binding.tvEpisodeImageButton.isVisible =
            typedArray.getBoolean(R.styleable.TvEpisodeTeaserView_tvEpisodeIconEnabled, true)
        if (!binding.tvEpisodeImageButton.isVisible) {
            return
        }

        binding.tvEpisodeImageButton.setImageDrawable(typedArray.getDrawable(R.styleable.TvEpisodeTeaserView_tvEpisodeIcon))
        // With no tint attribute, the icon uses the title's text colors, which setupTitle has
        // already set by the time this runs.
        binding.tvEpisodeImageButton.imageTintList =
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_tvEpisodeIconTint)
                ?: binding.tvEpisodeTitleTextView.textColors
        (binding.tvEpisodeImageButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Width and height come from one value, so the button is always square, 36dp by
            // default.
            val size = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeIconSize,
                ViewStyles.dpToPx(context, 36)
            )
            height = size
            width = size
            binding.tvEpisodeImageButton.layoutParams = this
        }
        val paddingStart = typedArray.getDimensionPixelOffset(
            R.styleable.TvEpisodeTeaserView_tvEpisodeIconPaddingStart,
            ViewStyles.dpToPx(context, 8)
        )
        val paddingTop = typedArray.getDimensionPixelOffset(
            R.styleable.TvEpisodeTeaserView_tvEpisodeIconPaddingTop,
            ViewStyles.dpToPx(context, 8)
        )
        // The end padding defaults to 0, while the other three sides default to 8dp. It is set as
        // relative padding, so start and end swap in right-to-left layouts.
        val paddingEnd = typedArray.getDimensionPixelOffset(
            R.styleable.TvEpisodeTeaserView_tvEpisodeIconPaddingEnd,
            0
        )
        val paddingBottom = typedArray.getDimensionPixelOffset(
            R.styleable.TvEpisodeTeaserView_tvEpisodeIconPaddingBottom,
            ViewStyles.dpToPx(context, 8)
        )
        binding.tvEpisodeImageButton.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * Applies the touch ripple to this whole card rather than to the image. The ripple is on by
     * default and uses white with the ripple alpha from ViewStyles unless a color is set.
     */
    private fun setupImage(typedArray: TypedArray) {
        if (typedArray.getBoolean(
                R.styleable.TvEpisodeTeaserView_tvEpisodeRippleForegroundEnabled,
                true
            )
        ) {
            ViewStyles.applyRippleForeground(
                this,
                typedArray.getColor(
                    R.styleable.TvEpisodeTeaserView_tvEpisodeRippleColor,
                    ViewStyles.withRippleAlpha(Color.WHITE)
                )
            )
        }
        (binding.tvEpisodeImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // ConstraintLayout reads dimensionRatio as a "width:height" string. With no attribute
            // the image keeps a 16:9 shape, for example 320px wide gives 180px high.
            this.dimensionRatio =
                typedArray.getString(R.styleable.TvEpisodeTeaserView_tvEpisodeAspectRatio) ?: "16:9"
            binding.tvEpisodeImageView.layoutParams = this
        }
    }

    /**
     * Styles the episode number label: text appearance, padding on all sides (4dp by default),
     * color and margins.
     */
    private fun setupNumber(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.tvEpisodeNumberTextView,
            typedArray.getResourceId(
                R.styleable.TvEpisodeTeaserView_tvEpisodeNumberTextAppearance,
                R.style.TextAppearance_TvTeaser_Headline
            )
        )
        binding.tvEpisodeNumberTextView.setPadding(
            typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeNumberPadding,
                ViewStyles.dpToPx(context, 4)
            )
        )
        binding.tvEpisodeNumberTextView.setTextColor(
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_tvEpisodeNumberTextColor)
                ?: binding.tvEpisodeNumberTextView.textColors
        )
        (binding.tvEpisodeNumberTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // This default is passed as a raw pixel count, unlike the dp-converted defaults around
            // it.
            marginStart = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeNumberMarginStart,
                16
            )
            bottomMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeNumberMarginBottom,
                ViewStyles.dpToPx(context, 8)
            )
            binding.tvEpisodeNumberTextView.layoutParams = this
        }
    }

    /**
     * Sizes and colors the progress bar. The defaults come from dimension resources, and the
     * progress color falls back to the theme's colorAccent.
     */
    private fun setupProgressBar(typedArray: TypedArray) {
        (binding.tvEpisodeProgressBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarHeight,
                resources.getDimensionPixelOffset(R.dimen.teaser_progress_bar_height)
            )
            // The start and end margins read the same horizontal-margin attribute, so the bar is
            // always inset equally on both sides.
            marginStart = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarHorizontalMargin,
                resources.getDimensionPixelOffset(R.dimen.teaser_progress_bar_horizontal_margin)
            )
            bottomMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarVerticalMargin,
                resources.getDimensionPixelOffset(R.dimen.teaser_progress_bar_vertical_margin)
            )
            marginEnd = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarHorizontalMargin,
                resources.getDimensionPixelOffset(R.dimen.teaser_progress_bar_horizontal_margin)
            )
            binding.tvEpisodeProgressBar.layoutParams = this
        }
        // The remaining part of the bar defaults to white.
        binding.tvEpisodeProgressBar.setDefaultColor(
            typedArray.getColor(
                R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarRemainingColor,
                Color.WHITE
            )
        )
        binding.tvEpisodeProgressBar
            .setProgressColor(
                typedArray.getColor(
                    R.styleable.TvEpisodeTeaserView_tvEpisodeProgressBarProgressColor,
                    ViewStyles.resolveColorAttr(context, R.attr.colorAccent)
                )
            )
        binding.tvEpisodeProgressBar.setAlwaysDisplayRemainingProgress(false)
        binding.tvEpisodeProgressBar.setUpdateEnabled(false)
    }

    /**
     * Styles the title. Its final text colors also serve as the icon tint fallback in setupIcon.
     */
    private fun setupTitle(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.tvEpisodeTitleTextView,
            typedArray.getResourceId(
                R.styleable.TvEpisodeTeaserView_tvEpisodeTitleTextAppearance,
                R.style.TextAppearance_Teaser_Title
            )
        )
        binding.tvEpisodeTitleTextView.setTextColor(
            typedArray.getColorStateList(R.styleable.TvEpisodeTeaserView_tvEpisodeTitleTextColor)
                ?: binding.tvEpisodeTitleTextView.textColors
        )
        binding.tvEpisodeTitleTextView.alpha =
            typedArray.getFloat(R.styleable.TvEpisodeTeaserView_tvEpisodeTitleAlpha, 1.0f)
        (binding.tvEpisodeTitleTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeTitleMarginStart,
                resources.getDimensionPixelOffset(R.dimen.teaser_title_margin_start)
            )
            topMargin = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeTitleMarginTop,
                resources.getDimensionPixelOffset(R.dimen.teaser_title_margin_top)
            )
            marginEnd = typedArray.getDimensionPixelOffset(
                R.styleable.TvEpisodeTeaserView_tvEpisodeTitleMarginEnd,
                resources.getDimensionPixelOffset(R.dimen.teaser_title_margin_end)
            )
            binding.tvEpisodeTitleTextView.layoutParams = this
        }
        // Defaults to three lines, with an ellipsis at the end for longer titles.
        binding.tvEpisodeTitleTextView.maxLines =
            typedArray.getInt(R.styleable.TvEpisodeTeaserView_tvEpisodeTitleMaxLines, 3)
        binding.tvEpisodeTitleTextView.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Toggles the overlay and play icon together, then recomputes the progress bar. Call
     * setProgressInMillis before this method, since setting progress later does not change the
     * bar's visibility.
     */
    fun setOverlayVisible(overlayVisible: Boolean) {
        binding.tvEpisodeOverlay.isVisible = overlayVisible
        binding.tvEpisodePlayIconView.isVisible = overlayVisible
        updateProgressVisibility(overlayVisible)
    }

    /**
     * Returns the inner button so callers can work on it directly, for example to attach a click
     * listener.
     */
    fun getIconButton(): ARDImageButton {
        return binding.tvEpisodeImageButton
    }

    /**
     * Returns the inner image view so callers can load the teaser image into it.
     */
    fun getImageView(): ImageView {
        return binding.tvEpisodeImageView
    }

    /**
     * Sets the duration label and also makes the same value the progress bar's maximum. For
     * example, 90 seconds gives a max of 90000 ms.
     */
    fun setDurationInSeconds(durationInSeconds: Long) {
        setVideoDuration(binding.tvEpisodeDurationTextView, durationInSeconds)
        setMaxInSeconds(durationInSeconds)
    }

    /**
     * Subtracts the current time, read from a UTC calendar, from the expiry timestamp. The label
     * appears only when the expiry is positive and still in the future. For example, an expiry of
     * 0, or one 5000 ms in the past, clears the text and hides the label.
     */
    fun setExpiration(expiresAtMillis: Long) {
        val remainingMillis = expiresAtMillis - DateFormats.newUtcCalendar().timeInMillis
        if (expiresAtMillis > 0L && remainingMillis > 0L) {
            binding.tvEpisodeAvailabilityTextView.isVisible = true
            setAvailableUntil(binding.tvEpisodeAvailabilityTextView, expiresAtMillis)
        } else {
            binding.tvEpisodeAvailabilityTextView.text = null
            binding.tvEpisodeAvailabilityTextView.isVisible = false
        }
    }

    /**
     * The maximum is in milliseconds, the same unit setProgressInMillis uses.
     */
    fun setMaxInMillis(maxMillis: Long) {
        binding.tvEpisodeProgressBar.setMax(maxMillis)
    }

    /**
     * Converts to milliseconds, so 120 seconds becomes a maximum of 120000.
     */
    fun setMaxInSeconds(maxInSeconds: Long) {
        setMaxInMillis(maxInSeconds * DateUtils.SECOND_IN_MILLIS)
    }

    /**
     * Shows the number as plain decimal text, for example 7 becomes "7".
     */
    fun setNumber(number: Int) {
        binding.tvEpisodeNumberTextView.text = number.toString()
    }

    /**
     * Only stores the progress; the bar's visibility is not updated until setOverlayVisible runs
     * again.
     */
    fun setProgressInMillis(progressInMillis: Long) {
        binding.tvEpisodeProgressBar.setProgress(progressInMillis)
    }

    /**
     * A null title clears the text.
     */
    fun setTitle(title: String?) {
        binding.tvEpisodeTitleTextView.text = title
    }
}
