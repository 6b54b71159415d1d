/*
 * Fragment base that creates a fresh FragmentViewCache for each view, routes view lookups through
 * it and clears it when the view is destroyed.
 */
package de.dradefen.ardmediathek.core.base

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import de.common.android.base.CoreFragment

abstract class BaseFragment : CoreFragment() {

    /**
     * Set only in onViewCreated, so reading it, isViewDestroyed or findView earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewProvider: FragmentViewCache

    val isViewDestroyed get() = viewProvider.isViewDestroyed

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewProvider = FragmentViewCache(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewProvider.clear()
    }

    fun <V : View> findView(resId: Int): V? {
        return viewProvider.findView<V>(resId)
    }

    fun <V : View> requireViewById(@IdRes resId: Int): V {
        // Throws NullPointerException when the id is not found in the current view.
        return findView<V>(resId)!!
    }
}
