/*
 * Remembers findViewById results per id until clear empties the cache and marks the view
 * destroyed.
 */
package de.dradefen.ardmediathek.core.base

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Holds a local cache for the view hierarchy of a fragment.
 */
class FragmentViewCache(private val fragment: Fragment) {

    private val viewCache = linkedMapOf<Int, View>()

    private var viewDestroyed = false

    val isViewDestroyed get() = viewDestroyed

    @Suppress("UNCHECKED_CAST")
    fun <V : View> findView(@IdRes resId: Int): V? {
        // A cache hit returns directly; otherwise fragment.view is searched and a found view is
        // stored, while a null result is not cached, so a missing id is searched again on every
        // call.
        return (viewCache[resId]
            ?: fragment.view?.findViewById<V>(resId)?.also {
                viewCache[resId] = it
            }) as V?
    }

    fun removeViews(@IdRes vararg ids: Int) {
        // Removed ids are looked up again from fragment.view on the next findView.
        ids.forEach { viewCache.remove(it) }
    }

    fun clear() {
        viewCache.clear()
        viewDestroyed = true
    }
}
