/*
 * Renders an ActionSetting as a single button and hands the bound item to a listener when the
 * button is clicked; bindContent must run before focus or clicks do anything, and release drops
 * the button reference.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.view.View
import android.widget.Button
import app.media.tv.client.core.ui.R
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.ActionSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

class ActionSettingDelegate(private val listener: OnActionSelectedListener) :
    BaseSettingDelegate<ActionSetting>(R.layout.settings_action), View.OnClickListener {
    private var actionButton: Button? = null

    override fun accepts(item: SettingItem): Boolean {
        return item is ActionSetting
    }

    override fun requestInitialFocus() {
        super.requestInitialFocus()
        actionButton?.requestFocus()
    }

    override fun release() {
        actionButton = null
    }

    override fun bindContent(view: View, item: ActionSetting) {
        actionButton = view.findViewById(R.id.settingButton)

        actionButton!!.text = item.actionText
        actionButton!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // data is set by the base bindView just before bindContent, so it is the item currently
        // shown; it stays null only if nothing has been bound yet.
        val currentItem = data

        if (currentItem != null) {
            listener.onActionSelected(currentItem)
        }
    }

    interface OnActionSelectedListener {
        fun onActionSelected(actionSetting: ActionSetting)
    }
}
