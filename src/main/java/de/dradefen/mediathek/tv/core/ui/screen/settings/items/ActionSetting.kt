/*
 * Describes one action row for the settings screen: each SettingItem property returns a
 * constructor value, the subtitle is never HTML, and the title also serves as the list key.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import androidx.annotation.DrawableRes

data class ActionSetting(
    val identifier: Int,
    val titleText: String,
    val subtitleText: String,
    val actionText: String,
    @DrawableRes
    val iconResource: Int,
) : SettingItem {

    override val icon: Int
        get() = iconResource
    override val id: Int
        get() = identifier
    /**
     * Two action items with the same title get the same key.
     */
    override val itemKey: String
        get() = titleText
    override val subtitle: String
        get() = subtitleText
    override val title: String
        get() = titleText

    override val isSubtitleHtml: Boolean
        get() = false
}
