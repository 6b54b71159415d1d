/*
 * Describes a read-only information row for settings. Only the title is required: the subtitle
 * defaults to empty, the icon and id to 0, and HTML rendering to off.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import androidx.annotation.DrawableRes

data class InfoSetting(
    val titleText: String,
    val subtitleText: String = "",
    private val subtitleHtml: Boolean = false,
    @DrawableRes
    val iconResource: Int = 0,
    val identifier: Int = 0,
) : SettingItem {

    override val icon: Int
        get() = iconResource
    override val id: Int
        get() = identifier
    override val itemKey: String
        get() = titleText
    override val subtitle: String
        get() = subtitleText
    override val title: String
        get() = titleText

    override val isSubtitleHtml: Boolean
        get() = subtitleHtml
}
