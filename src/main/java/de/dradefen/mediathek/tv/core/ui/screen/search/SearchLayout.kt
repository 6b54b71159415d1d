package de.dradefen.mediathek.tv.core.ui.screen.search

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.SearchBar

/**
 * The leanback search bar with the system keyboard and the speech orb. Its listeners tell whether a
 * query was submitted from the keyboard's action, so the results can take the focus.
 */
class SearchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SearchBar(context, attrs, defStyleAttr) {

    interface SearchBarListener {
        fun onSearchQueryChange(query: String?)
        fun onSearchQuerySubmit(newQuery: String?, submit: Boolean?)
        fun onKeyboardDismiss(query: String?)
    }

    interface PermissionListener {
        fun requestAudioPermission()
    }

    fun setSearchBarListener(listener: SearchBarListener?) {
        super.setSearchBarListener(listener?.let {
            object : SearchBar.SearchBarListener {
                override fun onSearchQueryChange(query: String?) = it.onSearchQueryChange(query)
                override fun onSearchQuerySubmit(query: String?) = it.onSearchQuerySubmit(query, true)
                override fun onKeyboardDismiss(query: String?) = it.onKeyboardDismiss(query)
            }
        })
    }

    fun setPermissionListener(listener: PermissionListener?) {
        super.setPermissionListener(listener?.let { SearchBar.SearchBarPermissionListener { it.requestAudioPermission() } })
    }
}
