/*
 * Shows the help entry, matched by item id 4, and renders its subtitle as HTML when the item says
 * so. Back navigation is refused while it is shown.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import app.media.tv.client.core.ui.R
import de.dradefen.ardmediathek.styling.widget.ARDTextView
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

class HelpSettingDelegate : BaseSettingDelegate<SettingItem>(R.layout.settings_help) {
    override fun canGoBack(): Boolean {
        return false
    }

    override fun accepts(item: SettingItem): Boolean {
        return item.id == 4
    }

    override fun bindContent(view: View, item: SettingItem) {
        val titleView = view.findViewById<ARDTextView>(R.id.settingTitleTextView)
        val subtitleView = view.findViewById<ARDTextView>(R.id.settingSubtitleTextView)
        val icon = view.findViewById<ImageView>(R.id.settingIconImageView)

        titleView.text = item.title

        // The base bindView has already set the subtitle as plain text. Here it is replaced by
        // parsed HTML, using compact mode on API 24 and later and the older single-argument call
        // below that.
        if (item.isSubtitleHtml) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subtitleView.text = Html.fromHtml(item.subtitle, Html.FROM_HTML_MODE_COMPACT)
            } else {
                subtitleView.text = Html.fromHtml(item.subtitle)
            }
        } else {
            subtitleView.text = item.subtitle
        }

        if (item.icon != 0) {
            icon.setImageResource(item.icon)
        }
    }
}
