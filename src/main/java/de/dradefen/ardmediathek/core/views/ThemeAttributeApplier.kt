/*
 * Resolves the managed color and float attributes of a theme against the current activity, pushes
 * each value into its subject, then emits the theme id as applied; attachActivity runs it on an io
 * thread before ThemeWindowUpdater.
 */
package de.dradefen.ardmediathek.core.views

import android.view.ContextThemeWrapper
import io.reactivex.functions.Consumer

/*package*/ internal object ThemeAttributeApplier: Consumer<Int> {
    override fun accept(themeRes: Int) {
        ThemeColorManager.currentActivity?.let { activity ->
            activity
                    .let { ContextThemeWrapper(it, themeRes) }
                    .obtainStyledAttributes(ThemeColorManager.colorAttributes.keys.toIntArray() + ThemeColorManager.floatAttributes.keys.toIntArray())
                    .apply {
                        ThemeColorManager.colorAttributes.keys.forEachIndexed { index, attributeId ->
                            ThemeColorManager.colorAttributes[attributeId]?.onNext(getColor(index, 0))
                        }
                        // Float values come after all color values in the requested array, so with
                        // six color attributes the first float is read at index 6.
                        ThemeColorManager.floatAttributes.keys.forEachIndexed { index, attributeId ->
                            ThemeColorManager.floatAttributes[attributeId]?.onNext(getFloat(ThemeColorManager.colorAttributes.size + index, 1f))
                        }
                        if (ThemeColorManager.backgroundColor == 0) {
                            ThemeColorManager.backgroundColor = ThemeColorManager.colorAttributes[android.R.attr.windowBackground]!!.value!!
                        }
                        recycle()
                        ThemeColorManager.appliedThemeSubject.onNext(themeRes)
                    }
        }
    }
}
