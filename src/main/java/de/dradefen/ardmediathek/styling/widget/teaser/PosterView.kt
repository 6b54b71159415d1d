/*
 * A poster-style teaser: it inflates one layout, styles the poster image, a progress bar and an
 * expiration label from XML attributes, and then takes playback and expiry data through setters.
 * The constructor reads one TypedArray and shares it across the three setup methods before it adds
 * the inflated root and recycles the array. The progress bar is configured with
 * setUpdateEnabled(false), and it moves only through setMaxInMillis and setProgressInMillis; the
 * expiration label starts hidden and only setExpiration can make it visible.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateMarginsRelative
import app.res.id.Attr
import app.res.id.DateFormats
import app.res.id.Styleable
import app.ui.styling.core.VideoView
import app.res.id.setRemainingTime
import app.ui.binding.PosterBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import java.util.concurrent.TimeUnit

/**
 * Poster-specific attributes are read through Attr.posterStyle by default.
 */
class PosterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = Attr.posterStyle,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: PosterBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = PosterBinding.inflate(inflater, this, false)

        val a = context.obtainStyledAttributes(attrs, Styleable.PosterView, defStyleAttr, 0)
        setupImage(a)
        setupProgressBar(a)
        setupExpiration(a)

        addView(binding.root)
        a.recycle()
    }

    private fun setupExpiration(a: TypedArray) {
        val label = binding.posterExpirationTextView
        // The label background falls back to the theme's colorAccent.
        label.setBackgroundColor(a.getColor(Styleable.PosterView_posterExpirationLabelBackground, ViewStyles.resolveColorAttr(context, Attr.colorAccent)))
        val textColor = a.getColorStateList(Styleable.PosterView_posterExpirationLabelTextColor) ?: label.textColors
        label.setTextColor(textColor)

        val lp = label.layoutParams as MarginLayoutParams

        val marginStart = a.getDimensionPixelOffset(Styleable.PosterView_posterExpirationMarginStart, resources.getDimensionPixelOffset(VideoView.teaser_label_margin_start))
        val marginTop = a.getDimensionPixelOffset(Styleable.PosterView_posterExpirationMarginTop, resources.getDimensionPixelOffset(VideoView.teaser_label_margin_top))
        lp.updateMarginsRelative(start = marginStart, top = marginTop)

        label.layoutParams = lp
        // The label starts hidden, so a poster shows no expiry until setExpiration finds one in
        // range.
        label.visibility = GONE
    }

    private fun setupImage(a: TypedArray) {
        val rippleForegroundEnabled = a.getBoolean(Styleable.PosterView_posterRippleForegroundEnabled, true)
        if (rippleForegroundEnabled) {
            ViewStyles.applyRippleForeground(this, a.getColor(Styleable.PosterView_posterRippleColor, ViewStyles.withRippleAlpha(Color.WHITE)))
        }

        val posterImage = binding.posterImageView
        val lp = posterImage.layoutParams as ConstraintLayout.LayoutParams

        val aspectRatioString = a.getString(Styleable.PosterView_posterAspectRatio)
        // Posters default to a 3:4 ratio, unlike the 16:9 used by the live teaser.
        lp.dimensionRatio = aspectRatioString ?: "3:4"

        posterImage.layoutParams = lp
    }

    private fun setupProgressBar(a: TypedArray) {
        val progressBar = binding.posterProgressBar
        val lp = progressBar.layoutParams as MarginLayoutParams
        lp.height = a.getDimensionPixelOffset(Styleable.PosterView_posterProgressBarHeight, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_height))
        // One horizontal-margin attribute sets both the start and end margins, and the
        // vertical-margin attribute sets only the bottom margin.
        lp.marginStart = a.getDimensionPixelOffset(Styleable.PosterView_posterProgressBarHorizontalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin))
        lp.bottomMargin = a.getDimensionPixelOffset(Styleable.PosterView_posterProgressBarVerticalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_vertical_margin))
        lp.marginEnd = a.getDimensionPixelOffset(Styleable.PosterView_posterProgressBarHorizontalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin))
        progressBar.layoutParams = lp
        val remainingColor = a.getColor(Styleable.PosterView_posterProgressBarRemainingColor, Color.WHITE)
        val remainingAlpha = a.getFloat(Styleable.PosterView_posterProgressBarRemainingAlpha, 0.5f)
        // The alpha fraction is scaled to 0–255 with truncation: the default 0.5 yields 127 on
        // white.
        progressBar.setDefaultColor(ColorUtils.setAlphaComponent(remainingColor, (255 * remainingAlpha).toInt()))
        progressBar.setProgressColor(a.getColor(Styleable.PosterView_posterProgressBarProgressColor, ViewStyles.resolveColorAttr(context, Attr.colorAccent)))
        progressBar.setAlwaysDisplayRemainingProgress(false)
        // With updates disabled, the bar changes only when the max and progress setters below are
        // called.
        progressBar.setUpdateEnabled(false)
    }

    val imageView: ImageView get() = binding.posterImageView

    fun setDurationInSeconds(seconds: Long) {
        // Duration is simply the progress bar's maximum, given in seconds.
        setMaxInSeconds(seconds)
    }

    // The label is only shown while the expiry lies within the next seven days.
    fun setExpiration(epochMillis: Long) {
        // Milliseconds until expiry, measured from the current time.
        val diff = epochMillis - DateFormats.newUtcCalendar().timeInMillis
        // A non-positive timestamp counts as having no expiry, and a past expiry is hidden as
        // well. For example, an expiry three days ahead gives diff = 259,200,000 ms, which does
        // not exceed 604,800,000 ms, so the label is shown; an expiry exactly seven days ahead is
        // still shown.
        if (diff > TimeUnit.DAYS.toMillis(7L) || epochMillis <= 0L || diff <= 0L) {
            // The text is cleared as well as hidden, so a reused view does not keep an older
            // expiry.
            binding.posterExpirationTextView.text = null
            binding.posterExpirationTextView.visibility = GONE
        } else {
            binding.posterExpirationTextView.visibility = VISIBLE
            setRemainingTime(binding.posterExpirationTextView, diff)
        }
    }

    fun setMaxInMillis(millis: Long) {
        binding.posterProgressBar.setMax(millis)
    }

    fun setMaxInSeconds(seconds: Long) {
        // Seconds are converted to milliseconds so that the max and the progress share one unit:
        // 90 s becomes 90,000 ms.
        setMaxInMillis(seconds * 1000)
    }

    fun setProgressInMillis(millis: Long) {
        // Progress must use the same millisecond unit as the max set above.
        binding.posterProgressBar.setProgress(millis)
    }
}
