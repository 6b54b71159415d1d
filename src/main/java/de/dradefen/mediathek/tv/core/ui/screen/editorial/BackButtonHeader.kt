/*
 * Ties the editorial page's back button and app bar to list selection and focus. Selecting row 0
 * expands the app bar and any other row collapses it. A click on the back button goes to the host
 * activity's back handling, and focus changes on the button go to the current focusListener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.mediathek.tv.core.app.R
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.mediathek.tv.core.recyclerview.TvListView

class BackButtonHeader(
        private val fragment: PageFragment,
        var focusListener: ActionCallback? = null) : TvListView.SelectionListener {

    private val appBar: AppBarLayout
        get() = fragment.requireView().findViewById(R.id.editorialAppBar)

    private val backButton
        get() = fragment.requireView().findViewById<View>(R.id.backButton)

    override fun onSelected(position: Int) {
        // A position of -1 is ignored, so the app bar keeps its state.
        if (position != -1) {
            appBar.setExpanded(position == 0)
        }
    }

    init {
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                fragment.activity?.onBackPressed()
            }
        })

        backButton.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // focusListener is read at each event, so a listener assigned after construction
                // still receives calls.
                focusListener?.onFocusChanged(hasFocus)
            }
        }
    }

    fun requestBackFocus() {
        backButton.requestFocus()
    }
}
