/*
 * Opens the drawer, moves UP to Suche and opens it, then picks the letter A. It checks that the
 * alphabet page shows exactly the server's letter groups followed by the shows under A, and that
 * CENTER opens the first show's SeriesFragment.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.KeyEvent
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlphabetTest {

    @Test
    fun letterInSearchShowsTheServersShowsByLetterAndOpensOne() {
        // Drawer, Suche; DOWN to the letter row, CENTER on A.
        val activity = TvRemote.launch()
        // BACK opens the drawer on Startseite; Suche is the item just above it.
        activity.press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        val page = activity.navigationManager.currentFragment!!
        // The cast-free check fails here, before the texts are read, if another page opened.
        assertTrue(page is AlphabetFragment)
        // The server's letter groups, then the shows under A.
        assertEquals(listOf("A", "H", "K", "N", "W", "#", "Almsommer", "Alpenklinik"), TvRemote.texts(page.requireView()))

        // The focus is on the first show: CENTER opens it.
        activity.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(activity.navigationManager.currentFragment is SeriesFragment)
        // The show's page must display its title.
        assertTrue(TvRemote.texts(activity.navigationManager.currentFragment!!.requireView()).contains("Almsommer"))
    }
}
