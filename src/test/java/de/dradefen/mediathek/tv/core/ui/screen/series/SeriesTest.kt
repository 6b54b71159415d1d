/*
 * Tests a show's page, reached through search or opened directly: its seasons as tabs, paging
 * through a season's episodes, switching seasons and the favourite button. seasonRow digs the
 * teaser row out of the first view holder in the show's list. favorite reads the button's tag,
 * which the assertions compare with the drawable ids for on and off. The first test relies on the
 * favourite surviving leaving and reopening the show; the second opens the page by id with a
 * season preselected and checks that a retry keeps it.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.DrawableResources
import app.resource.ids.ViewIds
import com.google.android.material.tabs.TabLayout
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.page
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.step
import de.dradefen.mediathek.tv.core.ui.screen.search.search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The show page of "Wetterwoche" (stubs/data: Staffel 1 with 24 episodes served 20 a page, Staffel 2 with one). */
@RunWith(RobolectricTestRunner::class)
class SeriesTest {

    /** Searches for the show in the open search; CENTER on the result opens it. */
    private fun TvActivity.openShow() {
        search("Wetterwoche")
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        // This step lets the show page load before the callers assert anything.
        step()
    }

    /** The episodes shown for the selected season: the first row of the show's list. */
    private fun TvActivity.seasonRow(): RecyclerView =
        page().findViewById<RecyclerView>(ViewIds.seriesRecyclerView)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(ViewIds.teaserRecyclerView)!!

    /**
     * The tag is compared with drawable resource ids, so it holds the icon the button currently
     * shows.
     */
    private fun TvActivity.favorite(): Any? = page().findViewById<View>(ViewIds.seriesFavoriteButton)!!.tag

    @Test
    fun showPagesSwitchesSeasonsAndKeepsTheFavorite() {
        // Search finds the show; CENTER on it opens the show page.
        val activity = TvRemote.launchWithoutTouchscreen()
        activity.press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        activity.openShow()
        assertTrue(activity.navigationManager.currentFragment is SeriesFragment)
        assertTrue(TvRemote.texts(activity.page()).containsAll(listOf("Wetterwoche", "Staffel 1", "Staffel 2", "Woche 1")))
        // The first page of Staffel 1 holds 20 of its 24 episodes.
        assertEquals(20, activity.seasonRow().adapter!!.itemCount)

        // The focus starts on Abspielen; DOWN, DOWN reach the favourite button, CENTER stores the show.
        assertEquals(DrawableResources.ic_favorite_off, activity.favorite())
        activity.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        step()
        // The step lets storing the favourite finish before the tag is read.
        assertEquals(DrawableResources.ic_favorite_on, activity.favorite())

        // UP to the season tabs, UP to the episodes; near the row's end the season's next page comes.
        activity.press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP)
        // Twelve RIGHT presses from the first episode get near the end of the 20 loaded; the next
        // page adds the last four, making 24.
        repeat(12) { activity.press(KeyEvent.KEYCODE_DPAD_RIGHT); step() }
        assertEquals(24, activity.seasonRow().adapter!!.itemCount)

        // FAST_FORWARD leaves the list for the season tabs; RIGHT, CENTER show the second season.
        activity.press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        step()
        // Tab position 1 is the second tab, Staffel 2.
        assertEquals(1, activity.page().findViewById<TabLayout>(ViewIds.seriesTabLayout)!!.selectedTabPosition)
        // Staffel 2 has a single episode, "Sturmwoche".
        assertEquals(1, activity.seasonRow().adapter!!.itemCount)
        assertTrue(TvRemote.texts(activity.seasonRow()).contains("Sturmwoche"))

        // BACK leaves the show; searched for again, it opens still as a favourite.
        activity.press(KeyEvent.KEYCODE_BACK)
        // openShow searches for the show again from the search page that BACK returned to.
        activity.openShow()
        assertTrue(activity.navigationManager.currentFragment is SeriesFragment)
        // The reopened page still shows the favourite as on.
        assertEquals(DrawableResources.ic_favorite_on, activity.favorite())
    }

    @Test
    fun lastSeasonCanBePreselected() {
        val activity = TvRemote.launchWithoutTouchscreen()
        // Opens the page by the show's id with "Staffel 2" as the season to preselect, skipping
        // the search.
        activity.openFragment(SeriesFragment.newInstanceById("s-wetterwoche", "Staffel 2"), "show")
        step()
        assertEquals(1, activity.page().findViewById<TabLayout>(ViewIds.seriesTabLayout)!!.selectedTabPosition)
        assertEquals(1, activity.seasonRow().adapter!!.itemCount)

        // A retry binds the tabs again; the preselected season stays.
        (activity.navigationManager.currentFragment as SeriesFragment).onRetry()
        step()
        assertEquals(1, activity.page().findViewById<TabLayout>(ViewIds.seriesTabLayout)!!.selectedTabPosition)
        assertEquals(1, activity.seasonRow().adapter!!.itemCount)
    }
}
