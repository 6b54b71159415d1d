/*
 * Tests Search opened from the drawer: the results for a query, the channel filter, loading more
 * videos as focus nears the end of the video row, and the empty state. search fills leanback's
 * search field and fires the search editor action, as the keyboard would, and then steps twice;
 * SeriesTest reuses it to reach a show. The stub data fixes the numbers: "woche" finds two shows
 * and 25 videos, and the longer query matches only videos.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import androidx.leanback.widget.SearchEditText
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.page
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Submits [query] in the open search as the keyboard does. */
internal fun TvActivity.search(query: String) {
    findViewById<SearchEditText>(androidx.leanback.R.id.lb_search_text_editor)!!.apply {
        setText(query)
        onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
    // Two steps, not one: the assertions after a search rely on the results already being bound
    // when it returns.
    step()
    step()
}

/** Search from the drawer against the stub server (stubs/data: "woche" finds 2 shows and 25 videos). */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** Opens Search from the drawer (BACK opens it on the start page, UP moves to Suche). */
    private fun openSearch(): TvActivity = TvRemote.launch().apply {
        press(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun queryShowsShowsAndVideosFiltersByChannelAndLoadsMoreVideosAtTheRowEnd() {
        val activity = openSearch()
        activity.search("woche")
        val texts = TvRemote.texts(activity.page())
        // texts.toString() is the failure message, so every visible text appears if the check
        // fails; "25" is the video count.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sendungen", "7 Tage Wildnis", "Wetterwoche", "Videos", "25", "Sturmwoche")))

        // The filter's channel list: picking NDR runs the search again for that channel.
        activity.page().findViewById<View>(app.tv.core.R.id.filter_button)!!.performClick()
        step()
        val channels = activity.page().findViewById<ViewGroup>(app.tv.core.R.id.filter_channel_list)!!
        // Clicks the child of the channel list whose texts include NDR.
        channels.children.first { "NDR" in TvRemote.texts(it) }.performClick()
        step()
        val ndr = TvRemote.texts(activity.page())
        // Under NDR only "Wetterwoche" of the two shows remains.
        assertTrue(ndr.toString(), "Wetterwoche" in ndr && "7 Tage Wildnis" !in ndr)

        // Only videos match: the focus is on their row. Near its end the next page comes, from the
        // offset of the videos loaded: 24 of 25, so one more.
        activity.search("das wetter der woche")
        // A local function, so each call looks up the current view holders again after paging.
        fun videos() = activity.page().findViewById<RecyclerView>(ViewIds.searchRecyclerView)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(ViewIds.teaserRecyclerView)!!
        // The first page loads 24 of the 25 videos.
        assertEquals(24, videos().adapter!!.itemCount)
        // Twenty-one RIGHT presses take focus near the row's end, which requests more from offset
        // 24. A step after each press lets the load run, and the one remaining video arrives.
        repeat(21) { activity.press(KeyEvent.KEYCODE_DPAD_RIGHT); step() }
        assertEquals(25, videos().adapter!!.itemCount)
    }

    @Test
    fun queryWithoutMatchShowsTheEmptyState() {
        val activity = openSearch()
        activity.search("zzz")
        // "zzz" matches nothing, so the page shows the no-results text from the app's strings.
        assertTrue(TvRemote.texts(activity.page()).contains(activity.getString(app.mediathek.tv.android.ui.core.R.string.search_no_results)))
    }
}
