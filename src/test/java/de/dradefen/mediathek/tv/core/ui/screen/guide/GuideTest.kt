/*
 * Compares the guide with the stub server's programme page, fetched directly over HTTP.
 * programPage posts the query, schedule reduces each channel to (start millis, title) pairs, and
 * shown reads the same shape from the guide grid's adapter. The test opens the guide, compares
 * today's and then yesterday's schedule, and plays yesterday's second programme of the first
 * channel.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import androidx.leanback.widget.BaseGridView
import app.player.controls.VideoFragment
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.pressOnWindow
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.digitaleprodukte.player.PlayerView
import guide.model.GuideSection
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The programme guide from the drawer against the stub server (tv.server). */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * The build must set tv.server; !! fails the test otherwise. Paths are appended with a leading
     * slash.
     */
    private val server = System.getProperty("tv.server")!!

    /** The server's programme page of [day]: each channel with its programmes' teasers. */
    private fun programPage(day: LocalDate): List<Pair<String, List<JSONObject>>> {
        val connection = URL("$server/public-gateway").openConnection() as HttpURLConnection
        // Enabling output makes HttpURLConnection send the request as a POST.
        connection.doOutput = true
        connection.outputStream.use {
            // LocalDate prints as yyyy-MM-dd, which is the startDate sent.
            it.write("""{"operationName":"programPage","variables":{"client":"ard","startDate":"$day"}}""".toByteArray())
        }
        // Reads data.programPage.widgets; a missing key throws JSONException.
        val widgets = JSONObject(connection.inputStream.reader().readText()).getJSONObject("data")
            .getJSONObject("programPage").getJSONArray("widgets")
        return (0 until widgets.length()).map { widgets.getJSONObject(it) }.map { widget ->
            val teasers = widget.getJSONArray("teasers")
            // Each widget becomes its channelKey paired with its teasers, in the server's order;
            // schedule then turns each teaser's broadcastedOn into epoch millis to match the guide
            // items' date.
            widget.getString("channelKey") to (0 until teasers.length()).map { teasers.getJSONObject(it) }
        }
    }

    /** Each channel with its programmes' start and title. */
    private fun schedule(day: LocalDate) = programPage(day).map { (channel, teasers) ->
        channel to teasers.map { Instant.parse(it.getString("broadcastedOn")).toEpochMilli() to it.getString("mediumTitle") }
    }

    /** The columns of the guide with their programmes' start and title. */
    private fun shown(guide: BaseGridView) = (guide.adapter as DelegateDiffAdapter).let { adapter ->
        (0 until adapter.itemCount).map { adapter.getItemAt(it) as GuideSection }
            .map { section -> section.id to section.items.map { it.date to it.title } }
    }

    @Test
    fun theGuideShowsTheChosenDaysProgrammesAndPlaysTheChosenOne() {
        // A broadcast day starts at 05:30 UTC.
        val today = LocalDateTime.now(ZoneOffset.UTC).minusHours(5).minusMinutes(30).toLocalDate()
        val activity = TvRemote.launch()
        // BACK opens the drawer, DOWN three times moves to the guide, CENTER opens it, RIGHT leaves the drawer.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT)
        val view = activity.navigationManager.currentFragment!!.requireView()
        val guide = view.findViewById<BaseGridView>(ViewIds.guideRecyclerView)!!
        // Equality covers channel order, programme order, start times and titles for every column.
        assertEquals(schedule(today), shown(guide))
        // The first channel's first two titles must also be visible on screen, not only present in
        // the adapter.
        assertTrue(TvRemote.texts(view).containsAll(schedule(today)[0].second.take(2).map { it.second }))

        // UP moves to the day strip, LEFT chooses yesterday.
        activity.press(KEYCODE_DPAD_UP, KEYCODE_DPAD_LEFT)
        // Changing the day must reload the same grid with that day's schedule.
        assertEquals(schedule(today.minusDays(1)), shown(guide))

        // DOWN moves into the first column; the next DOWN is left to the window, which moves the focus to the
        // second programme.
        activity.pressOnWindow(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
        activity.press(KEYCODE_DPAD_CENTER)
        // The second teaser of the first channel on yesterday's page is the focused programme; its
        // id forms the media URL.
        val video = programPage(today.minusDays(1))[0].second[1].getString("id")
        assertEquals("$server/media/$video/stream.m3u8", (activity.navigationManager.currentFragment as VideoFragment)
            .requireView().findViewById<PlayerView>(ViewIds.playerView)!!.currentVideo!!.streamUrl)
    }
}
