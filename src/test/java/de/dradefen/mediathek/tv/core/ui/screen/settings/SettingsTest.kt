/*
 * Tests the settings screen: each item's detail, the analytics switch and what it changes in
 * tracking, and clearing the watch history. select sets the selected position of the leanback grid
 * directly, as UP and DOWN would, and reads the detail container. trackers builds the event
 * collector fresh from TrackingConfig with the app component's own providers, taken out by
 * reflection, and counts its listeners, so the count follows the stored preference at the time of
 * the call. The history test reuses the profile helpers: it logs in, keeps the data at logout,
 * clears the history and checks the recently watched row.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.preference.PreferenceManager
import app.config.TrackingConfig
import app.logging.ErrorHandler
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvApplication
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker
import de.dradefen.ardmediathek.tracking.events.PlayerTracker
import de.dradefen.mediathek.tv.core.ui.screen.profile.click
import de.dradefen.mediathek.tv.core.ui.screen.profile.login
import de.dradefen.mediathek.tv.core.ui.screen.profile.openProfile
import de.dradefen.mediathek.tv.core.ui.screen.profile.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

/** Settings (drawer item 6) against the stub server: each item's detail, the tracking switch, clearing the history. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * BACK opens the drawer and five DOWNs from the start page entry reach settings, the sixth
     * entry.
     */
    private fun TvActivity.openSettings() = press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN,
        KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)

    /** Moves the list's selection to [position], as UP and DOWN in the list do, and returns the detail's texts. */
    private fun TvActivity.select(position: Int): List<String> {
        // Setting selectedPosition moves the selection without any key events; idle then lets the
        // detail update.
        findViewById<BaseGridView>(ViewIds.settingsRecyclerView)!!.selectedPosition = position
        TvRemote.idle()
        return TvRemote.texts(findViewById<View>(ViewIds.settingsContainer)!!)
    }

    /**
     * Reads a private field by reflection; the non-null assertion fails if the field holds null.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!

    /** How many trackers TrackingConfig's event collector registers, built as the app builds it at start. */
    private fun TvActivity.trackers(): Int {
        val component = (application as TvApplication).appComponent
        val collector = (component.field("trackingConfig") as TrackingConfig).createEventCollector(
            (component.field("atInternetTrackerProvider") as Provider<*>).get() as AtInternetTracker,
            (component.field("playerTrackerProvider") as Provider<*>).get() as PlayerTracker,
            (component.field("errorHandlerProvider") as Provider<*>).get() as ErrorHandler,
            PreferenceManager.getDefaultSharedPreferences(this))
        // The collector keeps its trackers in the private field listeners, whose size is the
        // count.
        return (collector.field("listeners") as List<*>).size
    }

    @Test
    fun eachItemShowsItsDetailAndTheTrackingSwitchIsStored() {
        val activity = TvRemote.launch()
        activity.openSettings()
        assertEquals(listOf("Hilfe", "Verlauf", "Nutzungsanalyse", "Datenschutz", "Impressum", "Open-Source-Lizenzen"),
            TvRemote.texts(activity.findViewById<View>(ViewIds.settingsRecyclerView)!!))
        // Index 1 is the second text of the help detail, after its title.
        assertTrue(activity.select(0)[1].startsWith("Mit den Pfeiltasten"))
        assertEquals("Verlauf löschen", activity.select(1).last())
        assertTrue(activity.select(3).containsAll(listOf("Welche Daten wir verarbeiten", "Ihre Rechte")))
        assertTrue("Anbieter" in activity.select(4))
        assertTrue(activity.select(5).containsAll(listOf("Kotlin Standard Library", "Apache License 2.0")))

        // The detail's first text is its title, and its last two are the switch's choices.
        assertEquals(listOf("Nutzungsanalyse", "An", "Aus"), activity.select(2).let { listOf(it[0]) + it.takeLast(2) })
        // With analytics on, the collector registers both trackers.
        assertEquals(2, activity.trackers())
        activity.click("Aus")
        // The default true in getBoolean means the check fails unless "Aus" actually stored false
        // under settings_tracking.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("settings_tracking", true))
        // A collector built after switching off registers no tracker.
        assertEquals(0, activity.trackers())
    }

    @Test
    fun clearingTheHistoryEmptiesTheRecentlyWatchedRow() {
        val activity = TvRemote.launch()
        activity.openProfile()
        activity.login("u-emil")
        activity.click("Abmelden")
        activity.click("Daten behalten")
        // After keeping the data at logout, the recently watched row and its video are still on
        // the TV.
        assertTrue(activity.texts().containsAll(listOf("Zuletzt gesehen", "Falsche Fracht")))

        // Here the drawer opens on the profile, two entries above the start page, so reaching
        // settings takes 2 + 5 = 7 DOWNs.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN,
            KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        // Item 1 is Verlauf, whose detail ends with the clear button.
        activity.select(1)
        activity.click("Verlauf löschen")
        // OK confirms clearing in the dialog that opens.
        activity.click("OK")
        // Seven UPs from settings lead back to the profile entry, where the row is checked.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP,
            KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER)
        assertFalse(activity.texts().any { it == "Zuletzt gesehen" || it == "Falsche Fracht" })
    }
}
