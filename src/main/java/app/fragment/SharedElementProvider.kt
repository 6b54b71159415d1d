/*
 * Lets a fragment hand over views, keyed by transition name, for shared-element pops.
 */
package app.fragment

import android.view.View

interface SharedElementProvider {
    fun getSharedElements(): Map<String, View>
}
