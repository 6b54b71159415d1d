/*
 * Builds a series teaser made of an image with a fixed aspect ratio, a title and an optional
 * subtitle. The init block reads the styled attributes once and configures the image, the title
 * and then the subtitle before adding the inflated root. Anything left unset falls back to the
 * defaults coded in each setup method. The subtitle starts hidden, and only the setSubtitle
 * overloads make it visible again, so callers must set it after construction to show it.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import de.dradefen.ardmediathek.styling.R
import app.ui.binding.SeriesBinding
import de.dradefen.ardmediathek.styling.widget.ViewStyles

class SeriesView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = R.attr.seriesStyle) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Inflated without attaching, so the children can be styled before init adds the root.
    private val binding = SeriesBinding.inflate(LayoutInflater.from(context), this, false)

    val imageView: ImageView
        get() = binding.seriesImageView

    init {
        // The attributes are resolved against the seriesStyle theme attribute by default, and the
        // array is recycled once setup ends.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SeriesView,
            defStyleAttr,
            0
        ).apply {
            setupImage(this)
            setupTitle(this)
            setupSubtitle(this)

            addView(binding.root)
        }.recycle()
    }

    private fun setupImage(typedArray: TypedArray) {
        with(typedArray) {
            // The ripple is on unless disabled, and it is drawn over the whole SeriesView, not
            // only the image.
            if (getBoolean(R.styleable.SeriesView_seriesRippleForegroundEnabled, true)) {
                ViewStyles.applyRippleForeground(
                    this@SeriesView,
                    getColor(R.styleable.SeriesView_seriesRippleColor, ViewStyles.withRippleAlpha(-1))
                )
            }
            imageView.run {
                // This cast requires the image to be a direct child of a ConstraintLayout. The
                // ratio uses the "W:H" form and falls back to "16:9". For example, with a width of
                // 320px and the height set to match constraint, the height becomes 180px.
                with(imageView.layoutParams as ConstraintLayout.LayoutParams) {
                    dimensionRatio = getString(R.styleable.SeriesView_seriesAspectRatio) ?: "16:9"
                    imageView.layoutParams = this
                }
            }
        }
    }

    private fun setupTitle(typedArray: TypedArray) {
        with(typedArray) {
            TextViewCompat.setTextAppearance(
                binding.titleTextView,
                getResourceId(
                    R.styleable.SeriesView_seriesTitleTextAppearance,
                    R.style.TextAppearance_Teaser_Title
                )
            )
            val textColor =
                getColorStateList(R.styleable.SeriesView_seriesTitleTextColor)
            // If no colour attribute is given, the colour from the text appearance is kept.
            binding.titleTextView.setTextColor(textColor ?: binding.titleTextView.textColors)
            binding.titleTextView.alpha =
                getFloat(R.styleable.SeriesView_seriesTitleAlpha, 1f)
            binding.titleTextView.apply {
                // All three margins are read first and then written in a single params update
                // below.
                val marginStart = getDimensionPixelOffset(
                    R.styleable.SeriesView_seriesTitleMarginStart,
                    resources.getDimensionPixelOffset(R.dimen.teaser_inline_title_margin_start)
                )
                val marginEnd = getDimensionPixelOffset(
                    R.styleable.SeriesView_seriesTitleMarginEnd,
                    resources.getDimensionPixelOffset(R.dimen.teaser_inline_title_margin_end)
                )
                val marginBottom = getDimensionPixelOffset(
                    R.styleable.SeriesView_seriesTitleMarginBottom,
                    resources.getDimensionPixelOffset(R.dimen.teaser_title_margin_bottom)
                )
                // Top margin is left as it is; start, end and bottom come from the style
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    setMarginStart(marginStart)
                    setMarginEnd(marginEnd)
                    bottomMargin = marginBottom
                }
                // Defaults to 2 lines, ellipsized at the end.
                setMaxLines(getInt(R.styleable.SeriesView_seriesTitleMaxLines, 2))
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    private fun setupSubtitle(typedArray: TypedArray) {
        with(typedArray) {
            TextViewCompat.setTextAppearance(
                binding.subtitleTextView,
                getResourceId(
                    R.styleable.SeriesView_seriesSubtitleTextAppearance,
                    R.style.TextAppearance_Teaser_Subtitle
                )
            )
            val textColor =
                getColorStateList(R.styleable.SeriesView_seriesSubtitleTextColor)
            binding.subtitleTextView.setTextColor(textColor ?: binding.subtitleTextView.textColors)
            binding.subtitleTextView.alpha =
                getFloat(R.styleable.SeriesView_seriesSubtitleAlpha, 1f)
            binding.subtitleTextView.apply {
                // Only the bottom margin is changed; by default it uses
                // teaser_inline_title_margin_bottom, unlike the title's
                // teaser_title_margin_bottom.
                with(layoutParams as MarginLayoutParams) {
                    bottomMargin = getDimensionPixelOffset(
                        R.styleable.SeriesView_seriesSubtitleMarginBottom,
                        resources.getDimensionPixelOffset(R.dimen.teaser_inline_title_margin_bottom)
                    )
                    // Inside with, layoutParams refers to the text view's property, so the edited
                    // params are assigned back to it.
                    layoutParams = this
                }

                setMaxLines(getInt(R.styleable.SeriesView_seriesSubtitleMaxLines, 1))
                ellipsize = TextUtils.TruncateAt.END
                // The subtitle stays hidden after init until one of the setSubtitle overloads is
                // called.
                visibility = View.GONE
            }
        }
    }

    fun setSubtitle(text: String?) {
        // Null hides the subtitle and any non-null text shows it, so passing null clears both its
        // visibility and its text.
        binding.subtitleTextView.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.subtitleTextView.text = text
    }

    fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    // Takes a string resource id, which setText resolves.
    fun setTitle(textResource: Int) {
        binding.titleTextView.setText(textResource)
    }

    fun setSubtitle(textResource: Int) {
        // Unlike the nullable String overload, this one always shows the subtitle.
        binding.subtitleTextView.visibility = View.VISIBLE
        binding.subtitleTextView.setText(textResource)
    }
}
