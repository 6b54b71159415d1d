/*
 * Runs on the main thread after ThemeAttributeApplier and moves the window to the resolved theme
 * colors: the background from the last stored color when animation is enabled, and from API 21 the
 * status bar to colorPrimary.
 */
package de.dradefen.ardmediathek.core.views

import android.os.Build
import de.dradefen.ardmediathek.core.R
import io.reactivex.functions.Consumer

/*package*/ internal object ThemeWindowUpdater: Consumer<Int> {
    override fun accept(themeRes: Int) {
        val color = ThemeColorManager.colorAttributes[android.R.attr.windowBackground]!!.value!!

        ThemeColorManager.currentActivity
                ?.let { activity ->
                    if (ThemeColorManager.animationEnabled) {
                        ThemeColorManager.animateBackgroundColor(activity, ThemeColorManager.backgroundColor, color)
                    }
                    if (Build.VERSION.SDK_INT >= 21) {
                        val startColor = activity.window.statusBarColor
                        val endColor = ThemeColorManager.colorAttributes[R.attr.colorPrimary]!!.value!!
                        ThemeColorManager.animateStatusBarColor(activity, startColor, endColor)
                    }
                }

        // Stored even without an activity, so the next theme change starts from this color.
        ThemeColorManager.backgroundColor = color
    }
}
