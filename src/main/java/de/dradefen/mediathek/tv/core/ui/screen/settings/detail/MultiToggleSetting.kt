/*
 * Shows a MultiToggleSettingItem as a radio group with one RadioButton per key, saves the chosen
 * key as a string in SharedPreferences and reports it to a MultiToggleListener. bindContent has to
 * run first, because it stores the RadioGroup that onKeyEvent and requestInitialFocus read. It
 * also checks the starting button before it attaches the change listener. D-pad up and down move
 * focus through the buttons by focusedIndex, stopping at either end. selectedIndex holds the
 * checked button's position so that requestInitialFocus can put focus there, and release drops the
 * group reference.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.get
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.tv.keyevent.isDpadDown
import app.tv.keyevent.isDpadUp
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.MultiToggleSettingItem
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

class MultiToggleSetting(
    private val preferences: SharedPreferences,
    private val listener: MultiToggleListener
) : BaseSettingDelegate<MultiToggleSettingItem>(LayoutIds.settings_multi_toggle),
    RadioGroup.OnCheckedChangeListener {

    private var radioGroup: RadioGroup? = null

    private var selectedIndex: Int = 0
    /**
     * Only onKeyEvent and requestInitialFocus write focusedIndex, so focus moved any other way is
     * not tracked here.
     */
    private var focusedIndex: Int = 0

    override fun onKeyEvent(event: KeyEvent): Boolean {
        val radioGroup = this.radioGroup ?: return false

        // Up and down are consumed even at the first or last button, so vertical focus never
        // leaves the group; with three keys and focusedIndex 2, down does nothing and returns
        // true.
        if (event.isDpadUp()) {
            if (focusedIndex > 0) {
                --focusedIndex
                radioGroup[focusedIndex].requestFocus()
            }
            return true
        }
        if (event.isDpadDown()) {
            if (focusedIndex < (radioGroup.childCount - 1)) {
                ++focusedIndex
                radioGroup[focusedIndex].requestFocus()
            }
            return true
        }

        return false
    }

    override fun accepts(item: SettingItem): Boolean = item is MultiToggleSettingItem

    override fun requestInitialFocus() {
        super.requestInitialFocus()

        // Focus moves to selectedIndex only while an item is bound; selectedIndex is written only
        // in onCheckedChanged.
        if (data != null) {
            radioGroup?.let {
                it[selectedIndex].requestFocus()
                focusedIndex = selectedIndex
            }
        }
    }

    override fun release() {
        radioGroup = null
    }

    override fun bindContent(view: View, setting: MultiToggleSettingItem) {
        val radioGroup = view.findViewById<RadioGroup>(ViewIds.settingRadioGroup)
        this.radioGroup = radioGroup
        radioGroup.removeAllViews()
        // The listener is removed before rebuilding and checking, so the starting selection is not
        // saved or reported as a user toggle.
        radioGroup.setOnCheckedChangeListener(null)

        setting.keys.forEach {
            val layoutInflater = LayoutInflater.from(view.context)
            val radioButton = layoutInflater.inflate(
                LayoutIds.settings_multi_toggle_item,
                radioGroup,
                false
            ) as RadioButton
            radioButton.text = it
            // Each id is the button's position (childCount before adding), so ids 0, 1, 2 match
            // indexes into keys, which is what check(index) relies on.
            radioButton.id = radioGroup.childCount
            radioGroup.addView(radioButton)
        }

        // If enabledKey is not among the keys, the first button is checked; for keys [a, b, c] and
        // enabledKey "x", check(0) runs.
        val index = setting.keys.indexOf(setting.enabledKey)
        if (index != -1) {
            radioGroup.check(index)
        } else {
            radioGroup.check(0)
        }

        radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedIndex = checkedId
        data?.let { setting ->
            val radioButton = group!!.findViewById<RadioButton>(checkedId)
            selectedIndex = group.indexOfChild(radioButton)

            val key = radioButton.text.toString()
            preferences.edit().putString(setting.preferenceKey, key).apply()
            setting.enabledKey = key
            listener.onToggled(key, setting)
        }
    }

    interface MultiToggleListener {
        fun onToggled(toggled: String, setting: MultiToggleSettingItem)
    }
}
