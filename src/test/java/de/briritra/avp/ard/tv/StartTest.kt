/*
 * Launches TvActivity from the launcher entry and walks the navigation drawer with the remote. The
 * start page must be HighlightsFragment, and the drawer's visible items must appear in the menu's
 * order. Two DOWN presses and CENTER open Live, and BACK from there finishes the activity.
 */
package de.briritra.avp.ard.tv

import android.view.KeyEvent
import android.view.View
import app.resource.ids.ResourceStrings
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsFragment
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TvActivity started as the launcher starts it, against the stub server (tv.server). */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheStartPageAndTheMenuOpensASection() {
        val activity = TvRemote.launch()
        assertTrue(activity.navigationManager.currentFragment is HighlightsFragment)

        // BACK on the start page opens the drawer with its items.
        activity.press(KeyEvent.KEYCODE_BACK)
        // The expected items in their top-to-bottom order, resolved to the strings of the
        // activity's locale.
        val menu = listOf(ResourceStrings.navigation_my_ard, ResourceStrings.navigation_search,
            ResourceStrings.navigation_highlights, ResourceStrings.navigation_discover,
            ResourceStrings.navigation_live, ResourceStrings.navigation_guide,
            ResourceStrings.navigation_channels_item, ResourceStrings.navigation_settings).map(activity::getString)
        // Filtering keeps only texts that are menu items, so other texts in the drawer do not
        // matter, while a missing, extra or reordered item fails the comparison.
        assertEquals(menu, TvRemote.texts(activity.findViewById<View>(ViewIds.navigationView)!!).filter { it in menu })

        // DOWN twice moves from Startseite to Live, CENTER opens it.
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(activity.navigationManager.currentFragment is LiveFragment)

        // BACK with the drawer open on a section's first page leaves the app.
        activity.press(KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }
}
