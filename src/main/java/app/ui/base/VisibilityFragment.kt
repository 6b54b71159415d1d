package app.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.annotation.CallSuper
import de.dradefen.ardmediathek.core.base.InjectedFragment

// Base class for fragments that keep track of whether they are shown to the user.
abstract class VisibilityFragment : InjectedFragment(), Trackable {

    private val handler = Handler(Looper.getMainLooper())
    private var visible = false
    private var pendingUpdate = false

    // Cache of looked-up views, cleared together with the view
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Without a view, only the flag is stored, and pendingUpdate notes whether it changed. With a
     * view, onShow or onHide runs on every call, even if the state did not change.
     */
    fun setVisible(visible: Boolean) {
        if (view == null) {
            pendingUpdate = visible != this.visible
            this.visible = visible
        } else if (visible) {
            onShow()
        } else {
            onHide()
        }
    }

    open fun isVisibleFlag(): Boolean {
        return visible
    }

    @CallSuper
    open fun onShow() {
        visible = true
    }

    @CallSuper
    open fun onHide() {
        visible = false
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // apply the visibility that was set while there was no view
        if (pendingUpdate) {
            // The view exists by now, so this call runs onShow or onHide.
            setVisible(visible)
        }
    }

    open fun clearCache() {
        viewCache?.clear()
    }

    open fun handleKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun isTrackable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
