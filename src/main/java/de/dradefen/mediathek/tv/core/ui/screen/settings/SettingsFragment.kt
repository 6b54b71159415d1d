/*
 * Shows the settings as a list of rows on the left, with SettingsDetailView drawing the selected
 * row's detail on the right. The view model comes from onCreate and goes to the detail view in
 * onViewCreated, which also builds the rows from the default preferences. detailFocused is the
 * only focus state: handleKeyEvent, isBackPressHandled and onShow all branch on it, and focusList
 * is the one way back to the list. The fragment also serves as the detail view's action and toggle
 * listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.inject.events.PageFragment
import app.media.tv.client.core.ui.R
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.tv.keyevent.isDpadLeft
import app.tv.keyevent.isDpadRight
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.ActionSettingDelegate
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.ClearVideoHistoryFragment
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.MultiToggleSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.SettingsDetailView
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.ToggleSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.ActionSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.HeaderSettingAdapter
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.InfoSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.MultiToggleSettingItem
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.TextSettingAdapter
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.ToggleSettingItem

/**
 * Settings (drawer item 6): the list of settings on the left, the selected setting's detail on the
 * right. RIGHT moves into a detail that takes focus, LEFT or BACK returns to the list.
 */
class SettingsFragment :
    PageFragment(),
    ActionSettingDelegate.OnActionSelectedListener,
    MultiToggleSetting.MultiToggleListener,
    ToggleSetting.ToggleListener {

    /**
     * Set in onCreate, so it exists before onViewCreated hands it to the detail view. Reading it
     * earlier throws.
     */
    private lateinit var settingsViewModel: SettingsViewModel

    private lateinit var detailView: SettingsDetailView

    private lateinit var listView: TvVerticalRecyclerView

    /** True while the focus is in the detail pane. */
    private var detailFocused = false

    override fun getLayoutRes() = LayoutIds.settings_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingsViewModel = obtainViewModel(SettingsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default preferences, the file TrackingConfig reads the tracking switch from.
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The fragment is passed as the host and again for each of the three listener interfaces
        // it implements, so detail actions and toggles come back to onActionSelected, onToggled
        // and onToggleChanged.
        detailView = SettingsDetailView(this, settingsViewModel, preferences, this, this, this)
        // A new view starts with the focus in the list. A flag left true by an earlier view is
        // cleared here; otherwise onShow and handleKeyEvent would treat the new detail pane as
        // focused.
        detailFocused = false

        view.findViewById<TextView>(ViewIds.settingsTitleView).setText(R.string.navigation_settings)

        val adapter = DelegateDiffAdapter()
        adapter.addDelegate(HeaderSettingAdapter())
        adapter.addDelegate(TextSettingAdapter())

        listView = view.findViewById(ViewIds.settingsRecyclerView)
        listView.adapter = adapter
        // The selected row's detail is shown on the right as the selection moves.
        listView.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                // A selection without a position, or a row that is not a SettingItem, leaves the
                // detail pane as it was.
                if (position != RecyclerView.NO_POSITION) {
                    (adapter.getItemAt(position) as? SettingItem)?.let { detailView.showSettings(it) }
                }
            }
        })
        adapter.setItems(createItems(preferences), false)
    }

    private fun createItems(preferences: SharedPreferences): List<SettingItem> {
        // The resource's value is the preference key the toggle reads and writes. With no stored
        // value the switch shows as on, since the default is true.
        val trackingKey = getString(R.string.settings_tracking)
        // The rows appear in this order: help, clearing the video history, the tracking switch,
        // then data protection, imprint and open-source licences.
        return listOf(
            InfoSetting(getString(R.string.settings_help), getString(R.string.settings_help_text), identifier = 4),
            ActionSetting(
                5,
                getString(R.string.settings_clear_video_history),
                getString(R.string.settings_alert_clear_video_history_summary),
                getString(R.string.settings_clear_video_history_action),
                0
            ),
            ToggleSettingItem(
                getString(R.string.settings_tracking_title),
                getString(R.string.settings_tracking_summary),
                0,
                trackingKey,
                preferences.getBoolean(trackingKey, true)
            ),
            InfoSetting(getString(R.string.settings_data_protection), identifier = 2),
            InfoSetting(getString(R.string.settings_imprint), identifier = 3),
            InfoSetting(getString(R.string.settings_oss_licenses), identifier = 1)
        )
    }

    override fun onShow() {
        super.onShow()
        // Focus goes back to whichever pane had it when the page was left.
        if (detailFocused) detailView.requestInitialFocus() else listView.requestFocus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // While the detail is focused, it sees every key first. Only a LEFT that it does not
        // consume leads back to the list; other unconsumed keys return false to the caller. For
        // example, on LEFT the detail ignores, dispatchKeyEvent returns false and isDpadLeft is
        // true, so focusList runs and true is returned.
        if (detailFocused) {
            if (detailView.dispatchKeyEvent(event)) return true
            if (event.isDpadLeft()) {
                focusList()
                return true
            }
            return false
        }
        // Only a detail with something to focus can be entered.
        if (event.isDpadRight() && listView.hasFocus() && detailView.canGoBack()) {
            // The flag is set before focus moves, so the next key takes the detail branch above.
            detailFocused = true
            detailView.requestInitialFocus()
            return true
        }
        return false
    }

    override fun isBackPressHandled(): Boolean {
        // BACK from the detail returns to the list instead of leaving the page. From the list it
        // falls through to the default handling.
        if (detailFocused) {
            focusList()
            return true
        }
        return super.isBackPressHandled()
    }

    private fun focusList() {
        // Cleared first so that later keys take the list branch of handleKeyEvent. The delegate is
        // detached before the list takes focus.
        detailFocused = false
        detailView.detachDelegate()
        listView.requestFocus()
    }

    override fun onActionSelected(actionSetting: ActionSetting) {
        // The only action: clearing the video history, after the user confirms it.
        navigate(ClearVideoHistoryFragment(), ClearVideoHistoryFragment.getTag())
    }

    override fun onToggled(toggled: String, setting: MultiToggleSettingItem) {
        // The delegate has already stored the choice.
    }

    override fun onToggleChanged(setting: ToggleSettingItem) {
        // The delegate has already stored the new value.
    }
}
