package de.dradefen.mediathek.tv.core.ui.screen.settings.items

import androidx.annotation.DrawableRes

/**
 * isEnabled is mutable. Because this is a data class, flipping it also changes equals and hashCode.
 */
data class ToggleSettingItem(
    val titleText: String,
    val subtitleText: String,
    @DrawableRes
    val iconResource: Int,
    val preferenceKey: String,
    var isEnabled: Boolean,
) : SettingItem {

    override val icon: Int
        get() = iconResource
    /**
     * The id is the title's hash, so equal titles give equal ids.
     */
    override val id: Int
        get() = titleText.hashCode()
    override val itemKey: String
        get() = titleText
    override val subtitle: String
        get() = subtitleText
    override val title: String
        get() = titleText

    override val isSubtitleHtml: Boolean
        get() = false
}
