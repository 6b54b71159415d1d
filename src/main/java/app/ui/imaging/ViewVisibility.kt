/*
 * Switches a view between GONE, which frees its layout space, and VISIBLE.
 */
package app.ui.imaging

import android.view.View

object ViewVisibility {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
