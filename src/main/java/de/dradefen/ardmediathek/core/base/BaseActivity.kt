/*
 * Activity base that hides the keyboard on pause when isTrackingEnabled returns true, and detaches
 * itself from ThemeColorManager on destroy.
 */
package de.dradefen.ardmediathek.core.base

import de.dradefen.ardmediathek.core.views.ThemeColorManager
import de.common.android.base.CoreActivity
import app.ui2.hideKeyboard

open class BaseActivity : CoreActivity() {

    /**
     * Subclasses return false to skip hiding the keyboard in onPause.
     */
    open fun isTrackingEnabled() = true

    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled()) {
            hideKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ThemeColorManager.detachActivity(this)
    }
}
