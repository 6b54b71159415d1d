/*
 * Enlarges a view and lifts its elevation while it holds focus, then shrinks it back when focus
 * leaves. Focus changes only post a runnable to one main-thread handler shared by all instances,
 * after clearing any pending one, so rapid changes collapse into the last; the runnable rechecks
 * the view's real focus before animating.
 */
package de.dradefen.mediathek.tv.core.recyclerview.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui2.dpToPx

open class ScaleFocusEffect(private val itemView: View) : FocusEffect {

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        private var focusDuration: Long = 200
        private var unfocusDuration: Long = 300
        private val focusInterpolator = DecelerateInterpolator()
        private val unfocusInterpolator = DecelerateInterpolator()
    }

    private fun scaleUp() {
        // Checked when the runnable runs, not when posted, so a focus that already moved on causes
        // no animation.
        if (itemView.hasFocus()) {
            itemView.animate().scaleX(1.15f).scaleY(1.15f).translationZ(focusElevation)
                .setInterpolator(focusInterpolator).duration =
                focusDuration
        }
    }

    private fun scaleDown() {
        if (!itemView.hasFocus()) {
            itemView.animate().scaleX(1f).scaleY(1f).translationZ(0f)
                .setInterpolator(unfocusInterpolator).duration =
                unfocusDuration
        }
    }

    private val focusElevation = itemView.resources.dpToPx(8)

    override fun reset() {
        // Cancels the running animation so it cannot overwrite the restored scale.
        itemView.animate().cancel()
        itemView.scaleY = 1f
        itemView.scaleX = 1f
        handler.removeCallbacks(scaleUpRunnable)
        handler.removeCallbacks(scaleDownRunnable)
    }

    override fun focusGained() {
        handler.removeCallbacks(scaleUpRunnable)
        handler.removeCallbacks(scaleDownRunnable)
        handler.post(scaleUpRunnable)
    }

    override fun focusLost() {
        handler.removeCallbacks(scaleUpRunnable)
        handler.removeCallbacks(scaleDownRunnable)
        handler.post(scaleDownRunnable)
    }

    private val scaleDownRunnable = Runnable {
        scaleDown()
    }
    private val scaleUpRunnable = Runnable {
        scaleUp()
    }


}
