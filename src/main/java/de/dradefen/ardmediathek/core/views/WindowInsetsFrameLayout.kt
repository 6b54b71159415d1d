/*
 * A FrameLayout that either hands every child the incoming window insets with system window insets
 * consumed, or passes the insets through its children in turn, and asks for an insets pass on
 * attach if none has arrived yet.
 */
package de.dradefen.ardmediathek.core.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import de.dradefen.ardmediathek.core.R

class WindowInsetsFrameLayout(context: Context, attrs: AttributeSet):FrameLayout(context,attrs) {

    private var consumeInsets: Boolean = false
    private var appliedInsets: Any? = null

    init {
        val ta = context.obtainStyledAttributes(attrs,R.styleable.WindowInsetsFrameLayout,0,0)
        consumeInsets = ta.getBoolean(R.styleable.WindowInsetsFrameLayout_consumeChildInsets, false)
        ta.recycle()
    }


    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var resultInsets: WindowInsets = insets

        children.forEach { child ->
            if (consumeInsets) {
                // Every child gets the insets with the system window insets consumed
                child.dispatchApplyWindowInsets(insets.consumeSystemWindowInsets())
            } else {
                // Each child receives what the previous one returned, and the last result goes
                // back to the parent.
                resultInsets = child.dispatchApplyWindowInsets(resultInsets)
            }
        }

        appliedInsets = resultInsets
        return resultInsets
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only onApplyWindowInsets sets this, so null means this layout has not received insets
        // yet.
        if (appliedInsets == null) {
            ViewCompat.requestApplyInsets(this)
        }

    }

}
