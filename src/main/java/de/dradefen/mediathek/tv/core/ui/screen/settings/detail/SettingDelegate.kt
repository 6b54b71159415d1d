/*
 * Contract for each settings detail renderer: it declares the items it accepts and the layout to
 * inflate, binds that view, and handles focus, keys, back and release.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

interface SettingDelegate {
    @get:LayoutRes
    val layoutId: Int

    fun release()
    fun onDetach()
    fun onKeyEvent(event: KeyEvent): Boolean
    fun requestInitialFocus()
    fun accepts(item: SettingItem): Boolean
    fun bindView(view: View, item: SettingItem)
    fun canGoBack(): Boolean
}
