/*
 * Builds a MaterialButton whose text, icon, background and stroke each get a two-entry color list:
 * the style's color when enabled and a ColorTools.disabledColor variant when disabled. The
 * constructor reads the style's text color first and uses it as the default icon color. The ripple
 * is then taken from the icon color. applyColors can be called afterwards to replace these lists
 * with theme-resolved ones and a ripple that shows only on focus.
 */
package de.dradefen.ardmediathek.styling.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.button.MaterialButton
import theme.ThemeColorResolver
import colors.ColorTools
import styles.StyleDefaults
import resources.AppColors
import resources.ColorResources
import resources.StyleableAttrs

@StabilityInferred(parameters = 1)
class ARDTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = StyleDefaults.textButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // Read before setTextColor below replaces the text colors, so it holds the style's own
        // default text color.
        val themeDefaultColor = textColors.defaultColor
        val ta = context.obtainStyledAttributes(
            attrs, StyleableAttrs.ARDTextButton, defStyleAttr, 0
        )

        with(ColorTools) {
            val disabledText = disabledColor(themeDefaultColor)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            // This local array shadows the view's textColors property. The enabled entry comes
            // first because a ColorStateList uses the first state set that matches.
            val textColors = intArrayOf(themeDefaultColor, disabledText)
            setTextColor(ColorStateList(states, textColors))
        }
        // Falls back to the text color when the attribute is absent, so an unstyled button shows
        // its icon and text in the same color.
        val icColor = ta.getColor(StyleableAttrs.ARDTextButton_iconColor, themeDefaultColor)
        with(ColorTools) {
            val disabledDrawableColor = disabledColor(icColor)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(icColor, disabledDrawableColor)
            val iconTint = ColorStateList(states, colors)
            tintCompoundDrawables(iconTint)
            // The same list goes to the compound drawables and to the MaterialButton icon, so an
            // icon set either way is tinted.
            setIconTint(iconTint)
            rippleColor = ColorStateList.valueOf(toRippleColor(icColor))
            // Takes the color the existing background tint gives for a non-checked state, falling
            // back to its default color. The new list has no checked-state entry.
            val checkedColor =
                backgroundTintList!!.getColorForState(
                    intArrayOf(-android.R.attr.state_checked), backgroundTintList!!.defaultColor
                )
            val disabledBackground = disabledColor(checkedColor)
            val backgroundStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val backgroundColors = intArrayOf(checkedColor, disabledBackground)
            val newBackgroundTint = ColorStateList(backgroundStates, backgroundColors)
            backgroundTintList = newBackgroundTint

            // A stroke list is built only when the button already has a stroke color.
            strokeColor?.defaultColor?.let { defaultColor ->
                val disabledStroke = disabledColor(defaultColor)
                val strokeStates = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                )
                val strokeColors = intArrayOf(defaultColor, disabledStroke)
                strokeColor = ColorStateList(strokeStates, strokeColors)
            }
        }
        ta.recycle()
    }


    /**
     * Each of the four relative compound drawables is mutated before tinting, so the tint does not
     * reach other users of the same drawable. Null slots stay null and are set back in start, top,
     * end, bottom order.
     */
    private fun tintCompoundDrawables(iconTint: ColorStateList?) {
        val drawables = compoundDrawablesRelative.map {
            it?.mutate()?.let { tintableDrawable ->
                DrawableCompat.wrap(tintableDrawable).also { drawable ->
                    DrawableCompat.setTintList(drawable, iconTint)
                }
            }
        }
        setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    /**
     * Applies the theme's text, background, stroke and ripple colors.
     */
    fun applyColors() = with(ThemeColorResolver) {
        val text = resolveColorStateList(context, ColorResources.textButtonColor, AppColors.text_button_foreground)
        val tint = resolveColorStateList(context, R.attr.colorAccent, AppColors.text_button_background)
        backgroundTintList = tint
        strokeColor = resolveColorStateList(context, R.attr.colorAccent, AppColors.text_button_foreground)
        setTextColor(text)
        val states = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(-android.R.attr.state_focused))
        // A white-derived ripple shows only while focused; every other state is transparent.
        val ripple = ColorStateList(states, intArrayOf(ColorTools.toRippleColor(Color.WHITE), Color.TRANSPARENT))
        rippleColor = ripple
    }


}
