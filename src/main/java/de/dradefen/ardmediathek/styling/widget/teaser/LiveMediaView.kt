/*
 * A live-stream teaser card: it inflates one layout, styles its image, progress bar, two labels,
 * title and channel logo from XML attributes, and then exposes setters for runtime data. The
 * constructor reads a single TypedArray and passes it through each setup method in turn; every
 * attribute falls back to a dimension resource, a literal value or the theme's accent color. After
 * construction, callers pass the broadcast window to setTimeRange, which drives both the progress
 * bar and the start-time label, and they change colors and the title through the public setters.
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
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateMarginsRelative
import androidx.core.widget.TextViewCompat
import app.res.id.Attr
import app.res.id.DateFormats
import app.ui.styling.core.StringRes
import app.res.id.StyleRes2
import app.res.id.Styleable
import app.ui.styling.core.VideoView
import app.ui.binding.LiveMediaBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles

class LiveMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = Attr.liveMediaStyle,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LiveMediaBinding

    init {
        val inflater = LayoutInflater.from(context)
        // It is inflated with attachToParent false, so the views can be restyled before the root
        // is added to this view below.
        binding = LiveMediaBinding.inflate(inflater, this, false)

        // The default style resource is 0, so values come only from the XML, from the theme's
        // style named by defStyleAttr, or from the fallbacks coded in each setup method.
        val a = context.obtainStyledAttributes(attrs, Styleable.LiveMediaView, defStyleAttr, 0)
        setupImage(a)
        setupProgressBar(a)
        setupLabels(a)
        setupTitle(a)
        setupChannelLogo(a)

        addView(binding.root)
        // Recycling must come after every setup call, because the TypedArray must not be read once
        // it has been recycled.
        a.recycle()
    }

    private fun setupChannelLogo(a: TypedArray) {
        val channelIcon = binding.liveChannelIconView
        // The cast throws if the logo's layout params are not MarginLayoutParams; the same holds
        // for the casts in the other setup methods.
        val lp = channelIcon.layoutParams as MarginLayoutParams

        // Only the height is styled; the width stays as the layout defines it.
        lp.height = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaChannelLogoHeight, resources.getDimensionPixelOffset(VideoView.teaser_channel_icon_size))
        val topMargin = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaChannelLogoMarginTop, resources.getDimensionPixelOffset(VideoView.teaser_channel_icon_margin))
        val endMargin = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaChannelLogoMarginEnd, resources.getDimensionPixelOffset(VideoView.teaser_channel_icon_margin))

        // The start and bottom margins are passed back unchanged, so only the top and end margins
        // come from attributes, and both fall back to the same teaser_channel_icon_margin
        // resource.
        lp.updateMarginsRelative(
            start = lp.marginStart,
            top = topMargin,
            end = endMargin,
            bottom = lp.bottomMargin
        )
        channelIcon.layoutParams = lp
    }

    private fun setupImage(a: TypedArray) {
        val rippleForegroundEnabled = a.getBoolean(Styleable.LiveMediaView_liveMediaRippleForegroundEnabled, true)
        if (rippleForegroundEnabled) {
            // The ripple is applied to the whole teaser view rather than to the image, with white
            // at the ripple alpha as its default color.
            ViewStyles.applyRippleForeground(this, a.getColor(Styleable.LiveMediaView_liveMediaRippleColor, ViewStyles.withRippleAlpha(Color.WHITE)))
        }

        val mediaImage = binding.liveMediaImageView
        val lp = mediaImage.layoutParams as ConstraintLayout.LayoutParams

        val aspectRatioString = a.getString(Styleable.LiveMediaView_liveMediaAspectRatio)
        // The ratio uses ConstraintLayout's dimensionRatio string format, and 16:9 applies when
        // the attribute is absent.
        lp.dimensionRatio = aspectRatioString ?: "16:9"

        mediaImage.layoutParams = lp
    }

    private fun setupLabels(a: TypedArray) {
        val label = binding.liveMediaLabelTextView
        val lp = label.layoutParams as MarginLayoutParams
        val marginStart = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaLabelMarginStart, resources.getDimensionPixelOffset(VideoView.teaser_label_margin_start))
        val marginTop = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaLabelMarginTop, resources.getDimensionPixelOffset(VideoView.teaser_label_margin_top))
        lp.updateMarginsRelative(start = marginStart, top = marginTop)
        label.layoutParams = lp
        // Without the attribute, the label keeps the text colors its layout already gave it.
        val text = a.getColorStateList(Styleable.LiveMediaView_liveMediaLabelTextColor) ?: label.textColors
        label.setTextColor(text)
        val color = a.getColor(Styleable.LiveMediaView_liveMediaLabelBackgroundColor, colorAccent)
        label.setBackgroundColor(color)

        val timeLabel = binding.liveMediaLabelTimeTextView
        val timeLabelLp = timeLabel.layoutParams as MarginLayoutParams
        // Unlike the other margins, the time label's fallback is a fixed 4 dp converted to pixels
        // for the current display.
        val timeMarginStart = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaLabelTimeMarginStart, ViewStyles.dpToPx(context, 4))
        timeLabelLp.updateMarginsRelative(start = timeMarginStart)
        timeLabel.layoutParams = timeLabelLp
        val timeText = a.getColorStateList(Styleable.LiveMediaView_liveMediaLabelTimeTextColor) ?: timeLabel.textColors
        timeLabel.setTextColor(timeText)
        val timeColor = a.getColor(Styleable.LiveMediaView_liveMediaLabelTimeBackgroundColor, colorAccent)
        timeLabel.setBackgroundColor(timeColor)
    }

    /**
     * The theme lookup runs again on every read rather than being cached, so each default in the
     * setup methods resolves it separately.
     */
    private val colorAccent: Int
        get() = ViewStyles.resolveColorAttr(context, Attr.colorAccent)

    private fun setupProgressBar(a: TypedArray) {
        val progressBar = binding.liveMediaProgressBar
        val lp = progressBar.layoutParams as MarginLayoutParams
        lp.height = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaProgressBarHeight, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_height))
        // One horizontal-margin attribute sets both the start and end margins, and the
        // vertical-margin attribute sets only the bottom margin.
        lp.marginStart = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaProgressBarHorizontalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin))
        lp.bottomMargin = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaProgressBarVerticalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_vertical_margin))
        lp.marginEnd = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaProgressBarHorizontalMargin, resources.getDimensionPixelOffset(VideoView.teaser_progress_bar_horizontal_margin))
        progressBar.layoutParams = lp
        val remainingColor = a.getColor(Styleable.LiveMediaView_liveMediaProgressBarRemainingColor, Color.WHITE)
        val remainingAlpha = a.getFloat(Styleable.LiveMediaView_liveMediaProgressBarRemainingAlpha, 0.5f)
        // The alpha attribute is a fraction from 0 to 1 scaled to 0–255 with truncation: the
        // default 0.5 gives 127.5, which becomes 127, on white.
        progressBar.setDefaultColor(ColorUtils.setAlphaComponent(remainingColor, (255 * remainingAlpha).toInt()))
        progressBar.setProgressColor(a.getColor(Styleable.LiveMediaView_liveMediaProgressBarProgressColor, colorAccent))
    }

    private fun setupTitle(a: TypedArray) {
        val title = binding.titleTextView
        val textAppearance = a.getResourceId(Styleable.LiveMediaView_liveMediaTitleTextAppearance, StyleRes2.TextAppearance_Teaser_Title)
        // The text appearance is applied before the color, because an appearance can carry its own
        // text color and would otherwise replace the configured one.
        TextViewCompat.setTextAppearance(title, textAppearance)

        // Falling back to title.textColors keeps whatever color the text appearance just set.
        val textColor = a.getColorStateList(Styleable.LiveMediaView_liveMediaTitleTextColor) ?: title.textColors
        title.setTextColor(textColor)

        title.alpha = a.getFloat(Styleable.LiveMediaView_liveMediaTitleAlpha, 1F)

        val lp = title.layoutParams as MarginLayoutParams
        val marginStart = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaTitleMarginStart, 0)
        val bottomMargin = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaTitleMarginBottom, resources.getDimensionPixelOffset(VideoView.teaser_inline_title_margin_bottom))
        val marginEnd = a.getDimensionPixelOffset(Styleable.LiveMediaView_liveMediaTitleMarginEnd, 0)
        // Start and end margins default to 0 and the bottom margin to a resource; the top margin
        // keeps its layout value.
        lp.updateMarginsRelative(start = marginStart, end = marginEnd, bottom = bottomMargin)
        title.layoutParams = lp
        val maxLines = a.getInt(Styleable.LiveMediaView_liveMediaTitleMaxLines, 2)
        title.maxLines = maxLines
        // Titles longer than maxLines (2 by default) are cut with an ellipsis at the end.
        title.ellipsize = TextUtils.TruncateAt.END
    }

    fun setTimeRange(min: Long,
                     max: Long) {
        // Both bounds are set before resetToCurrentTime, so that call works on the new range.
        binding.liveMediaProgressBar.setMin(min)
        binding.liveMediaProgressBar.setMax(max)
        binding.liveMediaProgressBar.resetToCurrentTime()
        // The label shows only the start of the range, formatted as an hour and inserted into the
        // teaser_live_video_started_time string.
        val text = DateFormats.formatHour(min)
        binding.liveMediaLabelTimeTextView.text = resources.getString(
            StringRes.teaser_live_video_started_time, text)
    }

    /**
     * The logo view is returned as is, so callers can change it directly after construction.
     */
    val channelView: ChannelView get() = binding.liveChannelIconView

    val imageView: ImageView get() = binding.liveMediaImageView

    fun setLabelColor(color: Int) {
        // It sets both labels to one color, replacing the separate backgrounds chosen from
        // attributes in setupLabels.
        binding.liveMediaLabelTimeTextView.setBackgroundColor(color)
        binding.liveMediaLabelTextView.setBackgroundColor(color)
    }

    fun setLabelColorResource(@ColorRes color: Int) {
        // The color resource is resolved through ContextCompat against this view's context.
        setLabelColor(ContextCompat.getColor(context, color))
    }

    fun setProgressColor(color: Int) {
        binding.liveMediaProgressBar.setProgressColor(color)
    }

    fun setProgressColorResource(@ColorRes color: Int) {
        setProgressColor(ContextCompat.getColor(context, color))
    }

    fun setTitle(text: String?) {
        // Passing null clears the title.
        binding.titleTextView.text = text
    }

    fun setTitleResource(title: Int) {
        // The title is a string resource id, resolved by TextView.setText.
        binding.titleTextView.setText(title)
    }
}
