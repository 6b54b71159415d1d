/*
 * Base activity that records the last theme resource passed to setTheme. It offers no-op
 * navigation hooks that BaseFragment calls, which subclasses override to perform the actual
 * navigation.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    // The JVM name keeps clear of the platform's hidden ContextThemeWrapper.getThemeResId().
    @get:JvmName("getAppThemeResId")
    var themeResId = 0
        private set

    override fun setTheme(resid: Int) {
        // The value is recorded after super so it reflects the theme actually applied.
        super.setTheme(resid)
        this.themeResId = resid
    }

    open fun openFragment(fragment: androidx.fragment.app.Fragment, tag: String?) {}

    open fun openFragmentWithSharedElements(fragment: androidx.fragment.app.Fragment, tag: String?, sharedElements: Map<String, View>) {}

    open fun openScreen(screenId: Int, tag: String?) {}
}
