/*
 * Picks the view lifecycle owner once a view exists, and otherwise the fragment itself.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.getLifecycleOwner(): LifecycleOwner {
    return if (view != null) viewLifecycleOwner else this
}
