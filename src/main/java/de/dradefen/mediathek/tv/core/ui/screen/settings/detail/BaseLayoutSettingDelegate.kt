/*
 * Fallback delegate that accepts any item and shows only the shared title, subtitle and icon; back
 * navigation is refused while it is active.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.view.View
import app.media.tv.client.core.ui.R
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

class BaseLayoutSettingDelegate : BaseSettingDelegate<SettingItem>(R.layout.settings_base_layout) {
    override fun canGoBack(): Boolean {
        return false
    }

    override fun accepts(item: SettingItem): Boolean {
        return true
    }

    override fun bindContent(view: View, item: SettingItem) {

    }
}
