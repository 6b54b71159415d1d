/*
 * Base fragment that routes navigation requests to its BaseActivity and reports when enter
 * animations and shared-element transitions finish. A navigate call sets navigationPending, which
 * blocks further navigation until onHiddenChanged(false) shows the fragment again.
 * onCreateAnimation and onCreateView attach listeners that call onEnterTransitionEnded and
 * onReturnTransitionEnded only while the view exists. Subclasses supply the layout through
 * getLayoutRes.
 */
package app.ui

import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.transition.TransitionListenerAdapter
import app.fragment.SharedElementProvider
import app.ui.transition.SimpleTransitionListener

abstract class BaseFragment : androidx.fragment.app.Fragment(), SharedElementProvider {

    /**
     * Set when a request is handed to the activity and cleared only when the fragment becomes
     * visible again, so a second request before then is ignored.
     */
    private var navigationPending: Boolean = false

    /**
     * Navigation is refused once the state is saved, or while an earlier request is still pending.
     */
    private val isReadyForNavigation: Boolean
        get() = !isStateSaved && !navigationPending

    /**
     * Returns true whenever the fragment was ready, even if the host is not a BaseActivity and
     * nothing was opened. False means the request was dropped.
     */
    open fun navigate(fragment: androidx.fragment.app.Fragment, tag: String?): Boolean {
        if (isReadyForNavigation) {
            val activity = activity

            if (activity is BaseActivity) {
                navigationPending = true

                activity.openFragment(fragment, tag)
            }

            return true
        }

        return false
    }

    fun navigateWithSharedElements(sharedView: View, fragment: androidx.fragment.app.Fragment, tag: String): Boolean {
        if (isReadyForNavigation) {
            val sharedElements = LinkedHashMap<String, View>()

            // Only a view with a transition name is shared. Without one, the map stays empty and
            // navigation proceeds without shared elements.
            ViewCompat.getTransitionName(sharedView)?.run {
                sharedElements[this] = sharedView
            }

            val activity = activity

            if (activity is BaseActivity) {
                navigationPending = true

                activity.openFragmentWithSharedElements(fragment, tag, sharedElements)
            }

            return true
        }

        return false
    }

    fun navigateToScreen(screenId: Int, tag: String?) {
        if (isReadyForNavigation) {
            val activity = activity

            if (activity is BaseActivity) {
                navigationPending = true

                activity.openScreen(screenId, tag)
            }
        }
    }

    open fun isBackPressHandled(): Boolean = false

    abstract fun getLayoutRes(): Int

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)

        // When super supplies no animation but the transaction names one, it is loaded here so the
        // listener below can be attached.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }

        if (animation != null) {
            // The view renders on a hardware layer for the length of the animation, and the layer
            // is reset to none when it ends.
            view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            animation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    view?.setLayerType(View.LAYER_TYPE_NONE, null)

                    // Only entering animations report completion, and the listener then detaches.
                    // Exit animations keep their listener.
                    if (enter) {
                        dispatchEnterEnd()
                        animation.setAnimationListener(null)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        return animation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The shared-element enter transition may be either a platform or an AndroidX Transition.
        // Each gets a listener that removes itself on end or cancel and then reports that the
        // return transition ended.
        sharedElementEnterTransition?.run {
            when (this) {
                is Transition -> addListener(object : SimpleTransitionListener() {

                    override fun onTransitionEnd(transition: Transition) {
                        super.onTransitionEnd(transition)

                        (this@run as Transition).removeListener(this)

                        dispatchReturnEnd()
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        super.onTransitionCancel(transition)

                        (this@run as Transition).removeListener(this)

                        dispatchReturnEnd()
                    }
                })
                is androidx.transition.Transition -> addListener(object : TransitionListenerAdapter() {

                    override fun onTransitionEnd(transition: androidx.transition.Transition) {
                        super.onTransitionEnd(transition)

                        (this@run as androidx.transition.Transition).removeListener(this)

                        dispatchReturnEnd()
                    }

                    override fun onTransitionCancel(transition: androidx.transition.Transition) {
                        super.onTransitionCancel(transition)

                        (this@run as androidx.transition.Transition).removeListener(this)

                        dispatchReturnEnd()
                    }
                })
            }
        }

        val layoutRes = getLayoutRes()

        // A layout resource of 0 means the fragment has no view.
        return if (layoutRes != 0) {
            inflater.inflate(layoutRes, container, false)
        } else {
            null
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Becoming visible again re-enables navigation.
        if (!hidden) {
            navigationPending = false
        }
    }

    open fun onTransitionsReset() {}

    open fun onEnterTransitionEnded() {}

    open fun onReturnTransitionEnded() {}

    /**
     * The view check stops callbacks from running after the view is destroyed, when an animation
     * or transition outlives it.
     */
    private fun dispatchEnterEnd() {
        if (view != null) {
            onEnterTransitionEnded()
        }
    }

    private fun dispatchReturnEnd() {
        if (view != null) {
            onReturnTransitionEnded()
        }
    }

    override fun getSharedElements(): Map<String, View> = sharedElements

    companion object {

        /**
         * Every instance reports this same empty map unless a subclass overrides
         * getSharedElements.
         */
        private val sharedElements: Map<String, View> = emptyMap()
    }
}
