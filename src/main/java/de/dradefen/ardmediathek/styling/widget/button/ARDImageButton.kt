/*
 * Keeps an image button's background ripple colored to match its image tint: once at construction
 * and again whenever the tint list or the background changes, the tint's default color is passed
 * to ViewStyles.setRippleColor for the current background. Nothing is applied while either the
 * tint list or the background is null.
 */
package de.dradefen.ardmediathek.styling.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat
import de.dradefen.ardmediathek.styling.widget.ViewStyles

class ARDImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        val tintList = ImageViewCompat.getImageTintList(this)
        if (tintList != null && background != null) {
            applyTint(tintList.defaultColor)
        }
    }

    private fun applyTint(color: Int) {
        ViewStyles.setRippleColor(background, color)
    }

    /**
     * Checks the newly set drawable, not the old one, and reapplies the color to it, since earlier
     * calls only reached the previous background.
     */
    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        val tintList = ImageViewCompat.getImageTintList(this)
        if (tintList != null && background != null) {
            applyTint(tintList.defaultColor)
        }
    }

    override fun setImageTintList(tintList: ColorStateList?) {
        super.setImageTintList(tintList)
        if (tintList != null && background != null) {
            applyTint(tintList.defaultColor)
        }
    }

    // prevents the control from panning around
    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean = false
}
