/*
 * Styles a compilation teaser made of an image, a title and a subtitle. The constructor reads the
 * styled attributes once and hands the same TypedArray to setupImage, setupTitle and
 * setupSubtitle. Each of these edits its child's layout params in place, and then the binding root
 * is added and the array recycled. Content is filled in afterwards through the setTitle overloads,
 * setSubtitle and imageView.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.res.id.Attr
import app.ui.styling.res.Dimen
import app.ui.styling.res.StyleRes
import app.res.id.Styleable
import app.ui.binding.CompilationWidgetBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles

public class CompilationView : FrameLayout {

    /**
     * Created before the constructor body runs, so the setup methods can reach its children.
     */
    private val binding = CompilationWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = Attr.compilationStyle) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, Styleable.CompilationView, defStyleAttr, 0)
        setupImage(a)
        setupTitle(a)
        setupSubtitle(a)
        addView(binding.root)
        // Recycled last; no attribute is read after this.
        a.recycle()
    }

    public val imageView: ImageView
        get() = binding.imageView

    public fun setTitle(text: String?) {
        binding.titleTextView.text = text
    }

    public fun setTitle(@StringRes textResource: Int) {
        binding.titleTextView.setText(textResource)
    }

    public fun setSubtitle(text: String?) {
        // A null subtitle becomes INVISIBLE, keeping its space so the surrounding layout does not
        // shift; an empty string still counts as visible.
        binding.subtitleTextView.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
        binding.subtitleTextView.text = text
    }

    private fun setupImage(a: TypedArray) {
        val foregroundEnabled = a.getBoolean(Styleable.CompilationView_compilationRippleForegroundEnabled, true)
        if (foregroundEnabled) {
            val defaultColor = ViewStyles.withRippleAlpha(Color.WHITE)
            val color = a.getColor(Styleable.CompilationView_compilationRippleColor, defaultColor)
            ViewStyles.applyRippleForeground(this, color)
        }

        val image: View = binding.imageView
        val lp: ConstraintLayout.LayoutParams = image.layoutParams as ConstraintLayout.LayoutParams
        // Defaults to 16:9 when the attribute is absent; a 640 px wide image whose height is left
        // to the constraint ends up 360 px tall.
        lp.dimensionRatio = a.getString(Styleable.CompilationView_compilationAspectRatio) ?: "16:9"
        image.layoutParams = lp
    }

    private fun setupSubtitle(a: TypedArray) {
        // The text appearance is applied before the color so that an explicit subtitle color
        // overrides the appearance's color; without one, the colors the appearance left are kept.
        val textAppearance = a.getResourceId(Styleable.CompilationView_compilationSubtitleTextAppearance, StyleRes.TextAppearance_Teaser_Subtitle)
        TextViewCompat.setTextAppearance(binding.subtitleTextView, textAppearance)

        val textColors: ColorStateList? = a.getColorStateList(Styleable.CompilationView_compilationSubtitleTextColor)
        binding.subtitleTextView.setTextColor(textColors ?: binding.subtitleTextView.textColors)

        // Alpha defaults to 1, fully opaque; the subtitle shows at most one line by default, with
        // an ellipsis at the end of truncated text.
        binding.subtitleTextView.alpha = a.getFloat(Styleable.CompilationView_compilationSubtitleAlpha, 1F)
        binding.subtitleTextView.maxLines = a.getInt(Styleable.CompilationView_compilationSubtitleMaxLines, 1)
        binding.subtitleTextView.ellipsize = TextUtils.TruncateAt.END

        val tv: View = binding.subtitleTextView
        val lp: MarginLayoutParams = tv.layoutParams as MarginLayoutParams
        val mBottom = a.getDimensionPixelOffset(Styleable.CompilationView_compilationSubtitleMarginBottom, ViewStyles.dpToPx(context, 8))
        // Only the bottom margin can be set by an attribute; the other three keep the inflated
        // layout's values.
        val mStart = lp.marginStart
        val mTop = lp.topMargin
        val mEnd = lp.marginEnd
        lp.marginStart = mStart
        lp.topMargin = mTop
        lp.marginEnd = mEnd
        lp.bottomMargin = mBottom

        tv.layoutParams = lp
    }

    private fun setupTitle(a: TypedArray) {
        val tv: View = binding.titleTextView
        val lp: MarginLayoutParams = tv.layoutParams as MarginLayoutParams
        // Start, end and bottom margins fall back to teaser dimension resources; the top margin
        // keeps the layout's value.
        val mStart = a.getDimensionPixelOffset(Styleable.CompilationView_compilationTitleMarginStart, resources.getDimensionPixelOffset(Dimen.teaser_inline_title_margin_start))
        val mEnd = a.getDimensionPixelOffset(Styleable.CompilationView_compilationTitleMarginEnd, resources.getDimensionPixelOffset(Dimen.teaser_inline_title_margin_end))
        val mBottom = a.getDimensionPixelOffset(Styleable.CompilationView_compilationTitleMarginBottom, resources.getDimensionPixelOffset(Dimen.teaser_inline_title_margin_bottom))
        val mTop = lp.topMargin
        lp.marginStart = mStart
        lp.topMargin = mTop
        lp.marginEnd = mEnd
        lp.bottomMargin = mBottom

        tv.layoutParams = lp

        // Same order as for the subtitle: the appearance first, then an explicit color.
        val textAppearance = a.getResourceId(Styleable.CompilationView_compilationTitleTextAppearance, StyleRes.TextAppearance_Teaser_Title)
        TextViewCompat.setTextAppearance(binding.titleTextView, textAppearance)

        val textColors: ColorStateList? = a.getColorStateList(Styleable.CompilationView_compilationTitleTextColor)
        binding.titleTextView.setTextColor(textColors ?: binding.titleTextView.textColors)

        binding.titleTextView.alpha = a.getFloat(Styleable.CompilationView_compilationTitleAlpha, 1F)
        // Titles wrap to two lines by default before being cut off with an ellipsis.
        binding.titleTextView.maxLines = a.getInt(Styleable.CompilationView_compilationTitleMaxLines, 2)
        binding.titleTextView.ellipsize = TextUtils.TruncateAt.END
    }
}
