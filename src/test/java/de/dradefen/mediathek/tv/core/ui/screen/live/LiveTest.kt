/*
 * Tests the Live screen reached from the drawer: the programme titles in the channel grid, the
 * stream the player is given, the handling of a channel with no current programme, and the
 * regional streams offered while live TV plays. Expected values are read at test time from the
 * stub server's export endpoint, so the assertions follow the stub data instead of fixed titles.
 * playing reads the PlayerView inside the VideoFragment for the URL the player was handed. One
 * test skips the UI and builds the repository over Retrofit, with an OkHttp client whose
 * interceptor returns an edited copy of the server's reply.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import app.api.EditorialApi
import app.api.LiveApi
import app.data.livestream.LiveProgramRepository
import app.player.controls.VideoFragment
import app.resource.ids.ResourceStrings
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.digitaleprodukte.player.PlayerView
import java.net.URL
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Live TV from the drawer against the stub server (tv.server). */
@RunWith(RobolectricTestRunner::class)
class LiveTest {

    /**
     * Non-null is asserted because every test needs the stub's base URL, which is also the prefix
     * of the expected stream URLs.
     */
    private val server = System.getProperty("tv.server")!!

    /** The stream that the player was handed. */
    private fun TvActivity.playing() = (navigationManager.currentFragment as VideoFragment).requireView()
        .findViewById<PlayerView>(ViewIds.playerView)!!.currentVideo!!.streamUrl

    @Test
    fun liveShowsTheStreamsWithTheirProgrammesAndPlaysTheChosenChannel() {
        // The server's livestreams (keyed by stream id) with the programme running now.
        val events = JSONObject(URL("$server/Export/Now?imagesize=720").readText()).getJSONObject("events")
        // The keys of events are stream ids in the JSON object's iteration order; the grid is
        // expected to list its channels in this same order.
        val streams = events.keys().asSequence().toList()
        val activity = TvRemote.launch()
        // BACK opens the drawer, DOWN twice moves to Live, CENTER opens it.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        // The screen's whole text list must equal the current programme titles, one per stream,
        // with nothing else.
        assertEquals(streams.map { events.getJSONObject(it).getJSONObject("now").getString("title") },
            TvRemote.texts(activity.navigationManager.currentFragment!!.requireView()))

        // RIGHT leaves the drawer for the grid, RIGHT again moves to the second channel.
        activity.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        // The second channel is streams[1], and its URL is built from the base and the id; for
        // example, an id x gives server/media/x/stream.m3u8.
        assertEquals("$server/media/${streams[1]}/stream.m3u8", activity.playing())
    }

    @Test
    fun aChannelWithNoProgrammeNowIsLeftOutAndTheOthersStay() {
        val result = JSONObject(URL("$server/Export/Now?imagesize=720").readText())
        val events = result.getJSONObject("events")
        // The first channel's now becomes JSON null, so the repository has to drop that channel.
        events.getJSONObject(events.keys().next()).put("now", JSONObject.NULL)
        // The interceptor answers every request with the edited JSON and never calls
        // chain.proceed, so this client never reaches the stub server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), result.toString())).build()
        }.build()
        // Retrofit still needs a valid base URL, even though the interceptor answers every call.
        val retrofit = Retrofit.Builder().baseUrl(server).client(client).addConverterFactory(MoshiConverterFactory.create()).build()
        val repository = LiveProgramRepository(retrofit.create(LiveApi::class.java), retrofit.create(EditorialApi::class.java))
        // One channel lost its programme, so the result has exactly one entry fewer than events,
        // and all the others stay.
        assertEquals(events.length() - 1, repository.getLiveNow(720).blockingGet().size)
    }

    @Test
    fun upDuringLiveOffersTheRegionalStreamsAndPlaysTheChosenOne() {
        val activity = TvRemote.launch()
        // Live's second channel (BR) plays, UP opens the suggestions.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT,
            KEYCODE_DPAD_CENTER, KEYCODE_DPAD_UP)
        val suggestions = activity.findViewById<View>(ViewIds.videoSuggestionsRecyclerView)!!
        // The first text of the suggestions must be the regional-channels heading taken from the
        // app's own strings.
        assertEquals(activity.getString(ResourceStrings.live_regional_channels), TvRemote.texts(suggestions).first())

        // The second regional stream of BR (stubs/data/channels.json), chosen in the first row.
        activity.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        // Unlike in the grid test, this URL is fixed; it names a regional stream from the stub
        // data.
        assertEquals("$server/media/br-nord-livestream/stream.m3u8", activity.playing())
    }
}
