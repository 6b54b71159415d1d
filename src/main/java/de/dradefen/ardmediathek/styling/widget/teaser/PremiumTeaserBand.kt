/*
 * Builds a teaser band that shows a styled title above a styled description, with each text's look
 * coming from XML or theme attributes. The layout binding is inflated first. The init block then
 * reads the styled attributes, applies them to the title and then the description, and only after
 * that attaches the inflated root. Each attribute that is not set falls back to a resource or a
 * literal default inside the setup methods. Callers can set the texts afterwards, and the styling
 * from construction stays in place.
 */
package de.dradefen.ardmediathek.styling.widget.teaser

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import de.dradefen.ardmediathek.styling.R
import app.ui.binding.PremiumTeaserBandBinding
import de.dradefen.ardmediathek.styling.widget.ARDTextView

class PremiumTeaserBand
@JvmOverloads
constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = R.attr.teaserBandStyle) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToParent false so the child views exist and can be styled in init before
    // the root is added.
    private val binding = PremiumTeaserBandBinding.inflate(LayoutInflater.from(context), this, false)

    // Gives callers direct access to the inner title view, for example to restyle it; the getter
    // reads it from the binding on every call.
    val titleView: ARDTextView
        get() = binding.titleTextView

    val descriptionView: ARDTextView
        get() = binding.descriptionTextView

    init {
        // With defStyleRes 0, each value comes from the XML attributes or from the style named by
        // defStyleAttr. The array is recycled right after apply, so no method may keep a reference
        // to it.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PremiumTeaserBand,
            defStyleAttr,
            0
        ).apply {
            setupTitle(this)
            setDescription(this)
            // The root is added only after both texts are styled, so the band is never attached
            // unstyled.
            addView(binding.root)
        }.recycle()
    }

    private fun setDescription(typedArray: TypedArray) {
        with(typedArray) {
            // The text appearance goes first because it can set a text colour; a colour applied
            // before it would be overwritten.
            TextViewCompat.setTextAppearance(
                descriptionView,
                getResourceId(
                    R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionTextAppearance,
                    R.style.TextAppearance_Band_Premium_Teaser_Description
                )
            )
            with(descriptionView) {
                val textColor = getColorStateList(R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionTextColor)
                // If no colour attribute is given, the colour from the text appearance applied
                // just above is kept.
                setTextColor(textColor ?: descriptionView.textColors)
                // Alpha fades the whole view, not only the text; 1f keeps it fully opaque when the
                // attribute is absent.
                alpha = getFloat(R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionAlpha, 1f)
                // The cast fails with ClassCastException unless the inflated layout gives this
                // view MarginLayoutParams. Each margin uses the attribute in pixels when set,
                // otherwise a dimension resource; the bottom margin defaults to 0.
                val layoutParams = (descriptionView.layoutParams as MarginLayoutParams).apply {
                    marginStart = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMarginStart,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_content_margin_start)
                    )
                    marginEnd = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMarginEnd,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_content_margin_end)
                    )
                    topMargin = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMarginTop,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_description_margin_top)
                    )
                    bottomMargin = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMarginBottom,
                        0
                    )
                }
                // Assigning the params back makes the changed margins take effect.
                this.layoutParams = layoutParams

                // By default the width is capped by band_premium_teaser_content_width, while the
                // title uses band_teaser_content_width.
                maxWidth = getDimensionPixelOffset(
                    R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMaxWidth,
                    resources.getDimensionPixelOffset(R.dimen.band_premium_teaser_content_width)
                )
                // Defaults to 4 lines. With END ellipsizing, text that would need a fifth line is
                // cut at the end of the fourth and ends in an ellipsis.
                maxLines = getInt(R.styleable.PremiumTeaserBand_premiumTeaserBandDescriptionMaxLines, 4)
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    private fun setupTitle(typedArray: TypedArray) {
        with(typedArray) {
            // Same order as the description: the appearance first, then an optional colour
            // override.
            TextViewCompat.setTextAppearance(
                titleView,
                getResourceId(
                    R.styleable.PremiumTeaserBand_premiumTeaserBandTitleTextAppearance,
                    R.style.TextAppearance_Band_Premium_Teaser_Title
                )
            )
            with(titleView) {
                val textColor = getColorStateList(R.styleable.PremiumTeaserBand_premiumTeaserBandTitleTextColor)
                setTextColor(textColor ?: titleView.textColors)
                alpha = getFloat(R.styleable.PremiumTeaserBand_premiumTeaserBandTitleAlpha, 1f)
                val layoutParams = (titleView.layoutParams as MarginLayoutParams).apply {
                    marginStart = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMarginStart,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_content_margin_start)
                    )
                    marginEnd = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMarginEnd,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_content_margin_end)
                    )
                    // The top margin defaults to premium_teaser_content_margin_top; the
                    // description uses its own description top margin instead.
                    topMargin = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMarginTop,
                        resources.getDimensionPixelOffset(R.dimen.premium_teaser_content_margin_top)
                    )
                    bottomMargin = getDimensionPixelOffset(
                        R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMarginBottom,
                        0
                    )
                }
                this.layoutParams = layoutParams

                // Defaults to 3 lines, one fewer than the description.
                maxLines = getInt(R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMaxLines, 3)
                ellipsize = TextUtils.TruncateAt.END
                maxWidth = getDimensionPixelOffset(
                    R.styleable.PremiumTeaserBand_premiumTeaserBandTitleMaxWidth,
                    resources.getDimensionPixelOffset(R.dimen.band_teaser_content_width)
                )
            }
        }
    }

    // Sets only the text; the appearance, margins and line limits from init stay as they are.
    fun setTitle(text: String) {
        titleView.text = text
    }

    fun setDescriptionText(text: String) {
        descriptionView.text = text
    }
}
