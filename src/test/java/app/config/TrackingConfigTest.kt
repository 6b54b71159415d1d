/*
 * Opens the app on a video deep link, presses play/pause twice, and checks what each tracker
 * recorded. The second test first switches tracking off in the default preferences and expects
 * nothing recorded.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.storage.IOLSession
import app.storage.SessionType
import com.atinternet.tracker.ATInternet
import com.nielsen.app.sdk.AppSdk
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The trackers that TrackingConfig wires, seen through what the SDK stand-ins (AT Internet, Nielsen) and the
 * audience-measurement session keep, while a video page is opened and its video paused and resumed.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingConfigTest {

    /**
     * A getter, so the tracker's event list is looked up again on every access.
     */
    private val atInternet get() = ATInternet.getInstance().getTracker("events_video", null).events

    private val measurement get() = IOLSession.getSessionForType(SessionType.SZM)

    /**
     * Reads the session's private pendingEvents list by reflection and takes the word after phase=
     * from each event's text. An event without it fails the !!.
     */
    private fun measured() = (IOLSession::class.java.getDeclaredField("pendingEvents").apply { isAccessible = true }
        .get(measurement) as List<*>).map { Regex("phase='(\\w+)'").find(it.toString())!!.groupValues[1] }

    @Before
    fun forgetEarlierHits() {
        atInternet.clear()
        AppSdk.getEvents().clear()
        IOLSession.init(ApplicationProvider.getApplicationContext())
        measurement.terminateSession()
    }

    private fun openVideoPauseAndResume() {
        val activity = TvRemote.launch(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.videoUrl("v-alpenklinik-101"))))
        // The first press pauses the playing video and the second resumes it.
        activity.press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
    }

    @Test
    fun thePageAndThePlaybackReachTheTrackersInOrder() {
        openVideoPauseAndResume()

        assertEquals(listOf("Der Neue"), atInternet.filter { it["type"] == "screen" }.map { it["name"] })
        assertEquals(listOf("play", "pause", "resume"), atInternet.filter { it["type"] == "richMedia" }.map { it["action"] })
        assertEquals(listOf("play", "loadMetadata", "setPlayheadPosition", "stop", "loadMetadata"), AppSdk.getEvents().map { it["call"] })
        assertEquals(listOf("appeared", "play", "pause", "play"), measured())
    }

    @Test
    fun withTrackingSwitchedOffNoTrackerIsBuilt() {
        // commit writes synchronously, so the switch is stored before the app starts.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putBoolean("settings_tracking", false).commit()
        openVideoPauseAndResume()

        assertEquals(emptyList<Any>(), atInternet + AppSdk.getEvents() + measured())
    }
}
