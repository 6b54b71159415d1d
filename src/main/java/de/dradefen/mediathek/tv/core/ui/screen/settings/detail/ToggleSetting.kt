/*
 * Shows an on/off ToggleSettingItem as a two-button RadioGroup, treating child 0 as enabled and
 * child 1 as disabled in key handling and initial focus. bindContent stores the group and checks
 * the button that matches isEnabled, and only then registers itself as the group's listener.
 * onCheckedChanged then writes the boolean to SharedPreferences and calls the ToggleListener.
 * release drops the group, after which key events return false until the next bind.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.core.view.get
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.tv.keyevent.isDpadDown
import app.tv.keyevent.isDpadUp
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.ToggleSettingItem

class ToggleSetting(
    private val preferences: SharedPreferences,
    private val listener: ToggleListener
) : BaseSettingDelegate<ToggleSettingItem>(LayoutIds.settings_toggle),
    CompoundButton.OnCheckedChangeListener,
    RadioGroup.OnCheckedChangeListener {

    private var radioGroup: RadioGroup? = null

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val radioGroup = this.radioGroup ?: return false

        // Up always focuses child 0 and down child 1, and both keys are consumed, so vertical
        // focus stays in the group.
        if (event.isDpadUp()) {
            radioGroup[0].requestFocus()
            return true
        }
        if (event.isDpadDown()) {
            radioGroup[1].requestFocus()
            return true
        }

        return false
    }

    override fun accepts(item: SettingItem): Boolean = item is ToggleSettingItem

    override fun requestInitialFocus() {
        super.requestInitialFocus()

        data?.let { setting ->
            radioGroup?.let {
                // Focus starts on the button that matches the item's current state.
                val radioButton = if (setting.isEnabled) it[0] else it[1]
                radioButton.requestFocus()
            }
        }
    }

    override fun release() {
        radioGroup = null
    }

    override fun bindContent(view: View, setting: ToggleSettingItem) {
        val radioGroup = view.findViewById<RadioGroup>(ViewIds.settingRadioGroup)
        this.radioGroup = radioGroup

        val resourceId = if (setting.isEnabled) {
            ViewIds.settingEnabledRadioButton
        } else {
            ViewIds.settingDisabledRadioButton
        }
        // Because check is called before setOnCheckedChangeListener, on a fresh group this
        // starting selection does not go through onCheckedChanged.
        radioGroup.check(resourceId)
        radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        data?.let { setting ->
            setting.isEnabled = (checkedId == ViewIds.settingEnabledRadioButton)
            preferences.edit().putBoolean(setting.preferenceKey, setting.isEnabled).apply()
            listener.onToggleChanged(setting)
        }
    }

    /**
     * The body is empty; changes are handled by the RadioGroup callback above.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    interface ToggleListener {
        fun onToggleChanged(setting: ToggleSettingItem)
    }

}
