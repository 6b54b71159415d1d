package app.ui2

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/**
 * Utility to hide the soft keyboard, using the focused view's window or else the decor view's.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back to the decor view's token when nothing has focus or the focused view lacks one.
    currentFocus?.windowToken?.let {
        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    } ?: imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
