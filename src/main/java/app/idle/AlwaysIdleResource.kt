/*
 * An Espresso idling resource that always reports idle and ignores idle changes and callbacks, so
 * tests never wait on it.
 */
package app.idle

import androidx.test.espresso.IdlingResource

class AlwaysIdleResource(private val name_: String) : IdleToggleResource {
    override fun getName(): String {
        return name_
    }

    override fun isIdleNow(): Boolean {
        return true
    }

    override fun setIdle(isIdle: Boolean) {
        // no-op
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        // no-op
    }
}
