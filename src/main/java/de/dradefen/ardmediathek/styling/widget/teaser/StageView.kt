/*
 * Builds a teaser card as a FrameLayout around an inflated stage layout with an image, title,
 * subtitle, duration badge, progress bar and expiration label. Construction runs in a fixed order:
 * inflate the binding, read the StageView styleable attributes, style each child with
 * per-attribute fallbacks, attach the root and recycle the attributes. After that, callers push
 * content through the public setters. Duration and progress share the progress bar: setting a
 * duration in seconds also sets the bar's maximum in milliseconds.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.widget.TextViewCompat
import app.res.id.Attr
import app.res.id.StringRes
import app.res.id.StyleRes2
import app.res.id.Styleable
import app.ui.binding.StageBinding
import app.res.id.setFormattedText
import app.res.id.setRemainingTime
import app.res.id.setVideoDuration
import app.res.id.DateFormats
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import java.util.concurrent.TimeUnit

class StageView : FrameLayout {

    /**
     * Passes Attr.stageStyle as the default style attribute, so a theme can supply stage styling
     * for views inflated from XML without a style of their own.
     */
    constructor(context: Context, attrs: AttributeSet) : this(
        context,
        attrs,
        Attr.stageStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with attachToRoot false still gives the children layout params from the layout
        // file, and the setup methods below cast those to MarginLayoutParams; the root is only
        // added once styling is done.
        binding = StageBinding.inflate(LayoutInflater.from(context), this, false)

        // With defStyleRes 0, each value comes from the XML attributes first, then from the style
        // that the theme attribute defStyleAttr points to, and otherwise from the default passed
        // to each getter.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.StageView, defStyleAttr, 0)
        setupImage(typedArray)
        setupTitle(typedArray)
        setupSubtitle(typedArray)
        setupDuration(typedArray)
        setupProgress(typedArray)
        setupExpiration(typedArray)
        addView(binding.root)
        // Recycling must wait until every setup method has finished reading, because a recycled
        // TypedArray must not be read again.
        typedArray.recycle()
    }

    /**
     * The property has no initializer, so it is assigned in the three-argument constructor, which
     * the two-argument constructor also delegates to.
     */
    private val binding: StageBinding

    private fun setupDuration(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.durationTextView,
            typedArray.getResourceId(
                Styleable.StageView_stageDurationTextAppearance,
                StyleRes2.TextAppearance_Stage_Duration
            )
        )
        // One value, 4dp by default, is used for all four sides of the badge.
        val padding = typedArray.getDimensionPixelOffset(
            Styleable.StageView_stageDurationPadding, ViewStyles.dpToPx(context, 4)
        )
        binding.durationTextView.setPadding(padding, padding, padding, padding)
        binding.durationTextView.setBackgroundAlpha(
            typedArray.getFloat(
                Styleable.StageView_stageDurationBackgroundAlpha, 1f
            )
        )
        binding.durationTextView.setBackgroundColor(
            typedArray.getColor(
                Styleable.StageView_stageDurationBackground,
                Color.TRANSPARENT
            )
        )
        // If no color attribute is set, the badge keeps the colors from the text appearance
        // applied above, so the appearance has to be applied before textColors is read.
        binding.durationTextView.setTextColor(
            typedArray.getColorStateList(Styleable.StageView_stageDurationTextColor)
                ?: binding.durationTextView.textColors
        )
        // Both margins default to 2dp; assigning the params back makes the view pick up the new
        // margins.
        binding.durationTextView.layoutParams =
            (binding.durationTextView.layoutParams as MarginLayoutParams).apply {
                marginEnd = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageDurationMarginEnd,
                    ViewStyles.dpToPx(context, 2)
                )
                bottomMargin = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageDurationMarginBottom,
                    ViewStyles.dpToPx(context, 2)
                )
            }
    }

    /**
     * The label starts hidden and only setExpiration makes it visible.
     */
    private fun setupExpiration(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.expirationTextView,
            typedArray.getResourceId(
                Styleable.StageView_stageExpirationTextAppearance,
                StyleRes2.TextAppearance_Stage_Expiration
            )
        )
        binding.expirationTextView.setTextColor(
            typedArray.getColorStateList(Styleable.StageView_stageExpirationTextColor)
                ?: binding.expirationTextView.textColors
        )
        binding.expirationTextView.alpha = typedArray.getFloat(Styleable.StageView_stageExpirationAlpha, 1f)
        binding.expirationTextView.maxLines = 1
        binding.expirationTextView.isAllCaps = true
        binding.expirationTextView.visibility = GONE
    }

    private fun setupImage(typedArray: TypedArray) {
        // The ripple foreground is on unless the attribute turns it off; its default color is
        // white passed through ViewStyles.withRippleAlpha.
        if (typedArray.getBoolean(Styleable.StageView_stageRippleForegroundEnabled, true)) {
            ViewStyles.applyRippleForeground(
                this,
                typedArray.getColor(
                    Styleable.StageView_stageRippleColor,
                    ViewStyles.withRippleAlpha(Color.WHITE)
                )
            )
        }
    }

    private fun setupProgress(typedArray: TypedArray) {
        // The horizontal-margin attribute sets both start and end, while the vertical-margin
        // attribute only sets the bottom margin; the height defaults to 2dp.
        binding.progressBar.layoutParams =
            (binding.progressBar.layoutParams as MarginLayoutParams).apply {
                height = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageProgressBarHeight,
                    ViewStyles.dpToPx(context, 2)
                )
                marginStart = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageProgressBarHorizontalMargin,
                    0
                )
                bottomMargin = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageProgressBarVerticalMargin,
                    0
                )
                marginEnd = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageProgressBarHorizontalMargin,
                    0
                )
            }
        binding.progressBar.setDefaultColor(
            typedArray.getColor(
                Styleable.StageView_stageProgressBarRemainingColor,
                Color.WHITE
            )
        )
        binding.progressBar.setProgressColor(
            typedArray.getColor(
                Styleable.StageView_stageProgressBarProgressColor,
                ViewStyles.resolveColorAttr(context, Attr.colorAccent)
            )
        )
        binding.progressBar.setAlwaysDisplayRemainingProgress(false)
        binding.progressBar.setUpdateEnabled(false)
    }

    private fun setupSubtitle(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.subtitleTextView,
            typedArray.getResourceId(
                Styleable.StageView_stageSubtitleTextAppearance,
                StyleRes2.TextAppearance_Stage_Subtitle
            )
        )
        // As with the other labels, a missing color attribute keeps the text appearance's colors.
        binding.subtitleTextView.setTextColor(
            typedArray.getColorStateList(Styleable.StageView_stageSubtitleTextColor)
                ?: binding.subtitleTextView.textColors
        )
        binding.subtitleTextView.alpha = typedArray.getFloat(Styleable.StageView_stageSubtitleAlpha, 1f)
        binding.subtitleTextView.layoutParams =
            (binding.subtitleTextView.layoutParams as MarginLayoutParams).apply {
                bottomMargin = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageSubtitleBottomMargin,
                    ViewStyles.dpToPx(context, 8)
                )
            }
        // Defaults to two lines; longer text is cut off with an ellipsis at the end.
        binding.subtitleTextView.maxLines =
            typedArray.getInt(Styleable.StageView_stageSubtitleMaxLines, 2)
        binding.subtitleTextView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun setupTitle(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            binding.titleTextView,
            typedArray.getResourceId(
                Styleable.StageView_stageTitleTextAppearance,
                StyleRes2.TextAppearance_Stage_Title
            )
        )
        binding.titleTextView.setTextColor(
            typedArray.getColorStateList(Styleable.StageView_stageTitleTextColor)
                ?: binding.titleTextView.textColors
        )
        binding.titleTextView.alpha = typedArray.getFloat(Styleable.StageView_stageTitleAlpha, 1f)
        binding.titleTextView.layoutParams =
            (binding.titleTextView.layoutParams as MarginLayoutParams).apply {
                bottomMargin = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageTitleVerticalMargin,
                    ViewStyles.dpToPx(context, 8)
                )
            }
        // The same attribute, 16dp by default, sets the start and end margins of the whole text
        // container, not just the title.
        binding.textLayout.layoutParams =
            (binding.textLayout.layoutParams as MarginLayoutParams).apply {
                marginStart = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageTitleHorizontalMargin,
                    ViewStyles.dpToPx(context, 16)
                )
                marginEnd = typedArray.getDimensionPixelOffset(
                    Styleable.StageView_stageTitleHorizontalMargin,
                    ViewStyles.dpToPx(context, 16)
                )
            }
        // Unlike the subtitle, the title gets no ellipsize setting here.
        binding.titleTextView.maxLines = typedArray.getInt(Styleable.StageView_stageTitleMaxLines, 2)
    }

    /**
     * When weatherOnly is true, the channel is inserted into a formatted string resource;
     * otherwise the plain channel name is shown. The subtitle's visibility is not changed.
     */
    fun setSubtitleText(channel: String, weatherOnly: Boolean) {
        if(weatherOnly) {
            setFormattedText(binding.subtitleTextView, StringRes.teaser_subtitle_show_ut, channel)
        } else {
            binding.subtitleTextView.text = channel
        }
    }

    /**
     * Both branches format show and channel with two arguments; weatherOnly only picks which
     * string resource is used.
     */
    fun setSubtitleAndChannel(show: String, channel: String, weatherOnly: Boolean) {
        if(weatherOnly) {
            setFormattedText(binding.subtitleTextView, StringRes.teaser_subtitle_show_and_channel_ut, show, channel)
        } else {
            setFormattedText(binding.subtitleTextView, StringRes.teaser_subtitle_show_and_channel, show, channel)
        }
    }

    val imageView: ImageView
        get() = binding.imageView

    /**
     * Writes the duration text and sets the bar's maximum. For example, 90 seconds gives a maximum
     * of 90000 ms, so progress must also be given in milliseconds.
     */
    fun setDurationInSeconds(duration: Long) {
        setVideoDuration(binding.durationTextView, duration)
        setMaxInSeconds(duration)
    }

    fun setExpiration(expiresAt: Long) {
        // Both values are in epoch milliseconds, because the current time is taken from a UTC
        // calendar's timeInMillis.
        val remaining = expiresAt - DateFormats.newUtcCalendar().timeInMillis
        // The label shows only when expiresAt is positive and no more than 7 days (604800000 ms)
        // away. If expiresAt is already in the past, remaining is negative, passes the check and
        // is still shown; an expiresAt of 0 or less hides the label.
        if (remaining <= TimeUnit.DAYS.toMillis(7) && expiresAt > 0) {
            binding.expirationTextView.visibility = VISIBLE
            setRemainingTime(binding.expirationTextView, remaining)
        } else {
            // Clearing the text as well as hiding the label stops an old value from coming back if
            // a later call makes it visible again.
            binding.expirationTextView.text = null
            binding.expirationTextView.visibility = GONE
        }
    }

    // region Setter
    fun setMaxInSeconds(max: Long) {
        // Converts seconds to milliseconds by multiplying by 1000, with no check for overflow on
        // very large inputs.
        setMaxInMillis(max * 1000)
    }

    fun setMaxInMillis(max: Long) {
        binding.progressBar.setMax(max)
    }

    /**
     * Expects milliseconds, on the same scale as the maximum set through setMaxInMillis or
     * setDurationInSeconds.
     */
    fun setProgress(progress: Long) {
        binding.progressBar.setProgress(progress)
    }

    fun setSubtitle(text: String?) {
        binding.subtitleTextView.text = text
        // Only null hides the subtitle; an empty string leaves it visible with no text.
        binding.subtitleTextView.visibility = if (text == null) GONE else VISIBLE
    }

    fun setTitle(text: String?) {
        // The title keeps its visibility even when text is null.
        binding.titleTextView.text = text
    }
// endregion
}
