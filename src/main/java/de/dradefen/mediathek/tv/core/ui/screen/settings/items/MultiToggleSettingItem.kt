/*
 * Describes a setting that carries a preference key, a list of keys and a mutable enabledKey. As a
 * row, it shows icon 0 and an empty plain subtitle, and uses the title as its key.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.items

data class MultiToggleSettingItem(
    val identifier: Int,
    val titleText: String,
    val preferenceKey: String,
    var enabledKey: String,
    val keys: List<String>,
) : SettingItem {

    override val icon: Int
        get() = 0
    /**
     * The id comes from the title's hash, not from identifier, so items with equal titles share an
     * id.
     */
    override val id: Int
        get() = titleText.hashCode()
    override val itemKey: String
        get() = titleText
    override val subtitle: String
        get() = ""
    override val title: String
        get() = titleText

    override val isSubtitleHtml: Boolean
        get() = false
}
