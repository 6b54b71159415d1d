/*
 * Draws a channel logo over a colored backdrop whose shape follows an aspect ratio. It is styled
 * once from attributes in the constructor and can then be changed at runtime through public
 * setters for the backdrop color or resource and for the icon. setupImage reads every attribute
 * before the TypedArray is recycled, and the setters later overwrite whatever it applied.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.res.id.Attr
import app.ui.styling.res.Color
import app.res.id.Styleable
import app.ui.binding.ChannelWidgetBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles

public class ChannelView : FrameLayout {
    private val binding = ChannelWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = Attr.channelStyle) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, Styleable.ChannelView, defStyleAttr, 0)
        setupImage(a)
        a.recycle()
        addView(binding.root)
    }

    public val imageView: ImageView
        get() = binding.channelImageView

    /**
     * Either background setter replaces the backdrop that setupImage applied; the last call wins.
     */
    public fun setChannelBackgroundColor(@ColorInt color: Int) {
        binding.channelBackgroundView.setBackgroundColor(color)
    }

    public fun setChannelBackgroundResource(@DrawableRes resource: Int) {
        binding.channelBackgroundView.setBackgroundResource(resource)
    }

    public fun setChannelIcon(drawable: Drawable?) {
        binding.channelImageView.setImageDrawable(drawable)
    }

    public fun setChannelIconResource(@DrawableRes resource: Int) {
        binding.channelImageView.setImageResource(resource)
    }

    private fun setupImage(a: TypedArray) {
        val foregroundEnabled = a.getBoolean(Styleable.ChannelView_channelRippleForegroundEnabled, true)
        if (foregroundEnabled) {
            val defaultColor = ViewStyles.withRippleAlpha(android.graphics.Color.WHITE)
            val color = a.getColor(Styleable.ChannelView_channelRippleColor, defaultColor)
            ViewStyles.applyRippleForeground(this, color)
        }


        // The backdrop color comes from the attribute, or else from the channel_background color
        // resource.
        val defaultBackground = ContextCompat.getColor(context, Color.channel_background)
        val color = a.getColor(Styleable.ChannelView_channelIconBackground, defaultBackground)
        binding.channelBackgroundView.setBackgroundColor(color)

        val icon: View = binding.channelImageView
        val lp: MarginLayoutParams = icon.layoutParams as MarginLayoutParams
        // The same margin, 16 dp by default, goes on both sides; top and bottom margins keep the
        // layout's values.
        val iconMargin = a.getDimensionPixelOffset(Styleable.ChannelView_channelIconHorizontalMargin, ViewStyles.dpToPx(context, 16))

        lp.marginStart = iconMargin
        lp.marginEnd =iconMargin
        icon.layoutParams = lp

        // getDrawable returns null when the attribute is unset, which leaves the image view empty.
        val iconDrawable = a.getDrawable(Styleable.ChannelView_channelIcon)
        binding.channelImageView.setImageDrawable(iconDrawable)

        val image: View = binding.channelBackgroundView
        val lp2: ConstraintLayout.LayoutParams = image.layoutParams as ConstraintLayout.LayoutParams


        // The backdrop, not the icon, carries the ratio; the default 1:1 makes it square, so a 48
        // px wide backdrop whose height is left to the constraint is 48 px tall.
        lp2.dimensionRatio = a.getString(Styleable.ChannelView_channelAspectRatio) ?: "1:1"
        image.layoutParams = lp2
    }
}
