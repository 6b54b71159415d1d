/*
 * Constraint layout that gives API levels below 23 a working foreground drawable. From API 23 the
 * platform foreground is used and compatForeground is never set, so every compat branch does
 * nothing there. Below it, setForeground stores the drawable, registers the view as its callback
 * and turns drawing on. draw, onSizeChanged, drawableStateChanged, jumpDrawablesToCurrentState and
 * verifyDrawable then keep it painted, sized and in step with the view's pressed and focused
 * state.
 */
package de.dradefen.ardmediathek.styling.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import de.dradefen.ardmediathek.styling.R

class ARDConstraintLayout @SuppressLint("CustomViewStyleable") constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Holds the foreground only below API 23; stays null otherwise.
     */
    private var compatForeground: Drawable? = null

    init {
        // the foreground attribute goes through setForeground, which keeps its own drawable below API 23
        val array = context.obtainStyledAttributes(attrs, R.styleable.ForegroundView)
        foreground = array.getDrawable(R.styleable.ForegroundView_android_foreground)
        array.recycle()

        // Outline follows the view bounds, so elevation shadows take its rectangle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }

    private fun supportsNativeForeground(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun draw(canvas: Canvas) {
        // Drawn after the children so the foreground lies on top of them.
        super.draw(canvas)
        compatForeground?.draw(canvas)
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (supportsNativeForeground()) {
            compatForeground?.setHotspot(x, y)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only stateful drawables (such as selectors) need the view's current state copied over.
        if (compatForeground != null && compatForeground?.isStateful == true) {
            compatForeground?.state = drawableState
        }
    }

    override fun getForeground(): Drawable? {
        return if (supportsNativeForeground()) {
            super.getForeground()
        } else {
            compatForeground
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        compatForeground?.jumpToCurrentState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps the foreground covering the whole view after every resize.
        compatForeground?.setBounds(0, 0, w, h)
    }

    override fun setForeground(foreground: Drawable?) {
        if (supportsNativeForeground()) {
            super.setForeground(foreground)
        } else if (!supportsNativeForeground() && foreground != compatForeground) {
            if (foreground != null) {
                foreground.callback = null
                unscheduleDrawable(foreground)
            }

            compatForeground = foreground

            if (foreground != null) {
                foreground.setBounds(left, top, right, bottom)
                // Layouts skip draw() by default; this makes the overridden draw() run.
                setWillNotDraw(false)
                // With the view as callback, the drawable can request redraws and schedule
                // animation frames.
                foreground.callback = this
                if (foreground.isStateful) {
                    foreground.state = drawableState
                }
            } else {
                // Without a foreground there is nothing extra to draw, so drawing is switched off
                // again.
                setWillNotDraw(true)
            }
            invalidate()
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Lets invalidation requests from the compat foreground reach this view.
        return super.verifyDrawable(who) || who == compatForeground
    }
}
