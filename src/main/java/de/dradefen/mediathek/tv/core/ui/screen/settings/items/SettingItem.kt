/*
 * Defines the shared row contract for settings items, with the DisplayItem key taken from itemKey.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import app.common.DisplayItem

interface SettingItem : DisplayItem {

    val title: String
    val icon: Int
    val subtitle: String
    val id: Int
    val itemKey: String

    override fun getKey(): String = itemKey

    val isSubtitleHtml: Boolean

    companion object
}
