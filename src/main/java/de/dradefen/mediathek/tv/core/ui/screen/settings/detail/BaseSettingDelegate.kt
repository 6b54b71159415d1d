/*
 * Common base for setting delegates: bindView fills the shared title, subtitle and icon views when
 * the layout has them, records the item as data, then calls the subclass's bindContent. The other
 * hooks do nothing by default, and back is allowed.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.media.tv.client.core.ui.R
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

abstract class BaseSettingDelegate<T : SettingItem>(@LayoutRes override val layoutId: Int) :
    SettingDelegate {
    var data: T? = null
        private set

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return false
    }

    override fun onDetach() {

    }

    override fun canGoBack(): Boolean {
        return true
    }

    override fun requestInitialFocus() {

    }

    override fun release() {

    }

    override fun bindView(view: View, item: SettingItem) {
        view.findViewById<TextView>(R.id.settingTitleTextView)?.let {
            it.text = item.title
        }
        view.findViewById<TextView>(R.id.settingSubtitleTextView)?.let {
            it.text = item.subtitle
        }
        view.findViewById<ImageView>(R.id.settingIconImageView)?.let {
            // An icon of 0 clears the image, so a reused view keeps no icon from an earlier item.
            if (item.icon == 0) {
                it.setImageDrawable(null)
            } else {
                it.setImageResource(item.icon)
            }
        }

        // The cast is unchecked under erasure, so callers must pass only items this delegate
        // accepts.
        data = item as T

        bindContent(view, item)
    }

    abstract fun bindContent(view: View, item: T)
}
