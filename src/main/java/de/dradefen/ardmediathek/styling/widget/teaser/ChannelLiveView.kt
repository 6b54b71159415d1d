/*
 * Builds a live-channel teaser. The constructor reads the styled attributes once and passes them
 * to three setup methods, which style the preview image, the text label and the nested
 * ChannelView, then adds the inflated root as the only child. Each setup method edits a child's
 * existing layout params and reassigns them so the change takes effect. Callers fill in content
 * later through channelView and imageView.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.id.Attr
import app.ui.styling.res.Dimen
import app.res.id.Styleable
import app.ui.binding.ChannelLiveWidgetBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles

public class ChannelLiveView : FrameLayout {

    /**
     * Runs after the super call and before the constructor body, so the setup methods can already
     * reach every child.
     */
    private val binding = ChannelLiveWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * JvmOverloads adds the two-argument constructor used by XML inflation; the default style
     * attribute lets a theme supply defaults that XML attributes override.
     */
    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = Attr.channelLiveStyle) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, Styleable.ChannelLiveView, defStyleAttr, 0)
        setupImage(a)
        setupLabel(a)
        setupIcon(a)
        // All reads from the TypedArray must happen before this recycle.
        a.recycle()
        addView(binding.root)
    }

    public val channelView: ChannelView
        get() = binding.channelView

    public val imageView: ImageView
        get() = binding.liveImageView

    private fun setupIcon(a: TypedArray) {
        // The icon is square: one size, from the attribute or teaser_channel_icon_size, sets both
        // width and height.
        val iconDimen = a.getDimensionPixelOffset(Styleable.ChannelLiveView_channelLiveIconSize, resources.getDimensionPixelOffset(Dimen.teaser_channel_icon_size))
        val icon: ChannelView = binding.channelView
        val lp: MarginLayoutParams = icon.layoutParams as MarginLayoutParams
        lp.height = iconDimen
        lp.width = iconDimen
        val mTop = a.getDimensionPixelOffset(Styleable.ChannelLiveView_channelLiveIconMarginTop, resources.getDimensionPixelOffset(Dimen.teaser_channel_icon_margin))
        val mEnd = a.getDimensionPixelOffset(Styleable.ChannelLiveView_channelLiveIconMarginEnd, resources.getDimensionPixelOffset(Dimen.teaser_channel_icon_margin))
        // Start and bottom margins are written back unchanged, so only the top and end margins can
        // be set by attributes.
        val mStart = lp.marginStart
        val mBottom = lp.bottomMargin
        lp.marginStart = mStart
        lp.topMargin = mTop
        lp.marginEnd = mEnd
        lp.bottomMargin = mBottom
        icon.layoutParams = lp
    }

    private fun setupImage(a: TypedArray) {
        // The ripple is on by default and covers the whole view, not just the image.
        val foregroundEnabled = a.getBoolean(Styleable.ChannelLiveView_channelLiveRippleForegroundEnabled, true)
        if (foregroundEnabled) {
            val defaultColor = ViewStyles.withRippleAlpha(Color.WHITE)
            val color = a.getColor(Styleable.ChannelLiveView_channelLiveRippleColor, defaultColor)
            ViewStyles.applyRippleForeground(this, color)
        }
        val image: View = binding.liveImageView
        val lp: ConstraintLayout.LayoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        // The string is null when the attribute is unset, which falls back to 16:9; a 320 px wide
        // image whose height is left to the constraint ends up 180 px tall.
        lp.dimensionRatio = a.getString(Styleable.ChannelLiveView_channelLiveAspectRatio) ?: "16:9"
        image.layoutParams = lp
    }

    private fun setupLabel(a: TypedArray) {
        val label: View = binding.labelView
        val lp: MarginLayoutParams = label.layoutParams as MarginLayoutParams
        val startMargin = a.getDimensionPixelOffset(Styleable.ChannelLiveView_channelLiveLabelMarginStart, ViewStyles.dpToPx(context, 8))
        val topMargin = a.getDimensionPixelOffset(Styleable.ChannelLiveView_channelLiveLabelMarginTop, ViewStyles.dpToPx(context, 8))
        val endMargin = lp.marginEnd
        val bottomMargin = lp.bottomMargin
        lp.marginStart = startMargin
        lp.topMargin = topMargin
        lp.marginEnd = endMargin
        lp.bottomMargin = bottomMargin
        label.layoutParams = lp
        // Without the attribute, the label background falls back to the theme's colorAccent.
        binding.labelView.setBackgroundColor(a.getColor(Styleable.ChannelLiveView_channelLiveLabelBackground, ViewStyles.resolveColorAttr(context, Attr.colorAccent)))

        val labelTextColors: ColorStateList? = a.getColorStateList(Styleable.ChannelLiveView_channelLiveLabelTextColor)
        // The list is null when the attribute is missing; the label's current colors are then set
        // back unchanged.
        binding.labelView.setTextColor(labelTextColors ?: binding.labelView.textColors)

        // GONE, so a disabled label takes no space in the layout.
        binding.labelView.setVisibility(if (a.getBoolean(Styleable.ChannelLiveView_channelLiveLabelEnabled, true)) View.VISIBLE else View.GONE)
    }

}
