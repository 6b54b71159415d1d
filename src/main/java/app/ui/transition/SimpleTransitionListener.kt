/*
 * Implements all five TransitionListener callbacks as methods that return at once and ignore the
 * transition passed in. An instance is registered through Transition.addListener like any other
 * listener.
 */
package app.ui.transition

import android.transition.Transition

/**
 * Transition listener with empty callbacks, so subclasses override only the ones they need.
 */
open class SimpleTransitionListener : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
