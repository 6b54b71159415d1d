package app.history.data

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import de.dradefen.mediathek.tv.core.ui.screen.profile.click
import de.dradefen.mediathek.tv.core.ui.screen.profile.login
import de.dradefen.mediathek.tv.core.ui.screen.profile.openProfile
import de.dradefen.mediathek.tv.core.ui.screen.profile.server
import de.dradefen.mediathek.tv.core.ui.screen.profile.texts
import de.dradefen.mediathek.tv.core.ui.screen.profile.tokenStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The merge of this device's history with the account's at login (the profile's "merge" choice). */
@RunWith(RobolectricTestRunner::class)
class HistorySyncRepositoryTest {

    @Test
    fun aLocalEntryNewerThanTheServerListIsUploadedAndServerOnlyEntriesAreAdded() {
        // Anna watches a video on this device, then logs out keeping the data.
        TvRemote.launch().run { openProfile(); login("u-anna") }
        val activity = TvRemote.launch(Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.videoUrl("v-alpenklinik-101"))))
        activity.press(KEYCODE_MEDIA_FAST_FORWARD)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.press(KEYCODE_BACK, KEYCODE_BACK)
        activity.openProfile()
        activity.click("Abmelden")
        activity.click("Daten behalten")
        assertTrue("Der Neue" in activity.texts())

        // Fritz's history on the server was last changed yesterday: the newer entry is uploaded, his is added.
        activity.login("u-fritz")
        val progress = server("GET", "/personalization-service/consume-progress/u-fritz", activity.tokenStore().getAccessToken())
        assertTrue(""""itemCrid": "v-alpenklinik-101"""" in progress)
        assertTrue(activity.texts().containsAll(listOf("Zuletzt gesehen", "Der Neue", "Auf der Hochalm")))
        server("DELETE", "/personalization-service/consume-progress/u-fritz/v-alpenklinik-101", activity.tokenStore().getAccessToken())
    }
}
