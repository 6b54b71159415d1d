/*
 * Runs in a tall 960x1080 dp TV configuration. openBR walks the drawer to the sender list, checks
 * that the list matches the registry, and opens the second sender's ChannelDetailFragment. The
 * tests then check the channel context, the toolbar's channel label, the channel's rows, and where
 * each navigator button leads.
 */
package de.dradefen.mediathek.tv.core.ui.screen.channels

import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.View
import androidx.leanback.widget.BaseGridView
import app.player.controls.VideoFragment
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.pressOnWindow
import de.dradefen.digitaleprodukte.player.PlayerView
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetFragment
import de.dradefen.mediathek.tv.core.ui.screen.channels.detail.ChannelDetailFragment
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideFragment
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sender list and a channel's page, from TvActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h1080dp-television")
class ChannelsTest {

    /**
     * The toolbar's first child's content description is what the tests read as the shown
     * channel's label.
     */
    private fun TvActivity.toolbarChannel() = toolbarView.getChildAt(0).contentDescription

    /** Drawer: Startseite → Entdecken, Live, Programm, Sender; CENTER shows the sender list, DOWN CENTER picks BR. */
    private fun openBR(activity: TvActivity): ChannelDetailFragment {
        // BACK opens the drawer on Startseite; four DOWN presses reach Sender.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        // !! fails the test if sender_view is not in the window.
        val senders = TvRemote.texts(activity.findViewById<View>(ViewIds.sender_view)!!)
        // the registry's channels after the default one, in its order
        assertEquals(ChannelRegistry.channelList.drop(1).map { it.name }, senders)
        // No view takes this DOWN, so only the window's focus search moves the focus to the next
        // sender; press would leave it on the first.
        activity.pressOnWindow(KEYCODE_DPAD_DOWN)
        activity.press(KEYCODE_DPAD_CENTER)
        // The cast throws ClassCastException if any other page is open.
        return activity.navigationManager.currentFragment as ChannelDetailFragment
    }

    @Test
    fun senderListOpensAChannelPageWithItsHighlightsAndNavigator() {
        val activity = TvRemote.launch()
        val page = openBR(activity)
        val texts = TvRemote.texts(page.requireView())
        // The channel context holds the lower-case id, while the toolbar shows the label "BR".
        assertEquals("br", activity.channelContext.current().id)
        assertEquals("BR", activity.toolbarChannel())
        // the channel's stage, the navigator row, then the channel's rows: only BR's videos and shows
        assertTrue(texts.containsAll(listOf("Neuanfang", "br LIVE", "SENDUNGEN A - Z", "SENDUNG VERPASST", "Auf der Hochalm", "Almsommer")))
        // A title the test expects only outside BR must be absent from the channel page.
        assertTrue("Küchenzauber" !in texts)
    }

    @Test
    fun navigatorOpensTheChannelsLiveStreamShowsAndGuide() {
        val activity = TvRemote.launch()
        openBR(activity)
        // From the channel page's focus, the window's DOWN reaches the navigator row, where CENTER
        // opens the first item, the live stream.
        activity.pressOnWindow(KEYCODE_DPAD_DOWN)
        activity.press(KEYCODE_DPAD_CENTER)
        val video = activity.navigationManager.currentFragment as VideoFragment
        val stream = video.requireView().findViewById<PlayerView>(ViewIds.playerView)!!.currentVideo?.streamUrl
        // The stream id comes from app.ChannelRegistry, a different class from the ChannelRegistry
        // imported above; the URL must end with /media/<id>/stream.m3u8.
        assertTrue(stream!!.endsWith("/media/${app.ChannelRegistry.getChannelIdForStation("br")}/stream.m3u8"))

        // BACK returns from the video to the channel page, and RIGHT moves along the navigator to
        // the shows item.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        val shows = activity.navigationManager.currentFragment as AlphabetFragment
        // the A-Z page loads every show and lists those of the channel it was opened for
        assertEquals("br", shows.requireArguments().getString("selected_channel"))
        // the toolbar keeps the channel on a page opened above its page
        assertEquals("BR", activity.toolbarChannel())

        // RIGHT from the item chosen before reaches the guide.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        val guide = activity.navigationManager.currentFragment as GuideFragment
        // the guide's columns are the channels in the server's order (Das Erste, BR, ...); BR's is selected
        val columns = guide.requireView().findViewById<BaseGridView>(ViewIds.guideRecyclerView)!!
        // Position 1 is the second column, BR's, in the server's order.
        assertEquals(1, columns.selectedPosition)
    }
}
