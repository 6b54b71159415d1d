/*
 * An Espresso idling resource whose state is set by hand: it starts busy, setIdle moves it between
 * busy and idle, and the registered callback fires only on a busy-to-idle change.
 */
package app.idle

import androidx.annotation.MainThread
import androidx.test.espresso.IdlingResource

class ManualIdlingResource(private val name_: String) : IdleToggleResource {

    private var idle: Boolean = false
    private var callback: IdlingResource.ResourceCallback? = null

    @MainThread
    override fun setIdle(isIdle: Boolean) {
        // Repeated setIdle(true) calls fire the callback once, and going busy never calls it.
        if (!isIdle && idle) {
            idle = false
        }
        if (isIdle) {
            if (!idle) {
                idle = true
                callback?.onTransitionToIdle()
            }
        }
    }

    override fun getName(): String {
        return name_
    }

    override fun isIdleNow(): Boolean {
        return idle
    }

    /**
     * A new registration replaces the previous callback, and null clears it.
     */
    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }
}
