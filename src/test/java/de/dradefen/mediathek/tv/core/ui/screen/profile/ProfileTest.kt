package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.os.Looper
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.storage.TokenStore
import app.resource.ids.ViewIds
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvApplication
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.pressOnWindow
import de.briritra.avp.ard.tv.di.DaggerAppComponent
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.TvLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.inject.Provider

internal fun TvActivity.openProfile() = press(KEYCODE_BACK, KEYCODE_DPAD_UP, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER)

internal fun TvActivity.texts() = TvRemote.texts(window.decorView)

/** The shown view with [text]; [click] or long-press it (or its clickable parent) as CENTER on it does. */
internal fun TvActivity.click(text: String, long: Boolean = false) {
    fun find(v: View): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v = find(window.decorView) ?: error("no $text in ${texts()}")
    while (!(if (long) v.isLongClickable else v.isClickable)) v = v.parent as View
    if (long) v.performLongClick() else v.performClick()
    TvRemote.idle()
}

/** A call to the stub server as [token]'s holder, as the other devices of the user make it. */
internal fun server(method: String, path: String, token: String? = null, status: Int = 200): String =
    (URL(System.getProperty("tv.server") + path).openConnection() as HttpURLConnection).run {
        requestMethod = method
        token?.let { setRequestProperty("X-Authorization", it) }
        assertEquals(status, responseCode)
        (if (status == 200) inputStream else errorStream).bufferedReader().readText()
    }

/** The program's token store (the one TokenAuthenticator and the login use). */
@Suppress("UNCHECKED_CAST")
internal fun TvActivity.tokenStore() = (DaggerAppComponent::class.java.getDeclaredField("tokenStoreProvider")
    .apply { isAccessible = true }.get((application as TvApplication).appComponent) as Provider<TokenStore>).get()

/** Logs in as [user] from the profile: the code on the TV is confirmed on the server, then the lists are merged. */
internal fun TvActivity.login(user: String) {
    click("Anmelden")
    confirmLogin(user)
}

/** Confirms the code that the open login page shows on the server as [user], then merges the lists. */
internal fun TvActivity.confirmLogin(user: String) {
    val login = supportFragmentManager.fragments.filterIsInstance<TvLoginFragment>().single()
    server("POST", "/device/confirm?user_code=${login.requireView().findViewById<TextView>(ViewIds.codeTextView)!!.text}&user=$user")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    TvRemote.idle()
    click("Daten zusammenführen")
}

/** The profile against the stub server: login with a code, the server's lists, teaser actions, logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private fun TvActivity.rows() = TvRemote.texts(findViewById<View>(ViewIds.profileRecyclerView)!!)

    /** On a TV's screen the login button is not above Retry, so the window's own focus search doesn't reach it. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    fun loginShowsUserAndServerWatchlistAndLogoutKeepsOrDeletesTheRows() {
        val activity = TvRemote.launchWithoutTouchscreen()
        activity.openProfile()
        // The drawer closes with RIGHT; UP leads from the empty state's Retry to the login button.
        activity.pressOnWindow(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_DPAD_CENTER)
        activity.confirmLogin("u-cleo")
        assertTrue(activity.texts().containsAll(listOf("cleo@example.org", "Abmelden")))
        assertTrue(activity.rows().containsAll(listOf("Merkliste", "Auf der Hochalm")))
        val token = activity.tokenStore().getAccessToken()

        activity.click("Abmelden")
        activity.click("Daten behalten")
        assertTrue("Anmelden" in activity.texts())
        server("GET", "/personalization-service/watchlist/u-cleo", token, status = 401)
        assertTrue(activity.rows().containsAll(listOf("Merkliste", "Auf der Hochalm")))

        activity.login("u-ben")
        activity.click("Abmelden")
        activity.click("Daten löschen")
        assertEquals(emptyList<String>(), activity.rows())
        assertTrue("Hier gibt es noch keine Inhalte." in activity.texts())
    }

    /** Another device takes the video off the list, then puts it back: the next merges here keep it on the server. */
    @Test
    fun aVideoRemovedAndAddedAgainOnAnotherDeviceStaysOnTheList() {
        val token = TvRemote.launch().run { openProfile(); login("u-cleo"); tokenStore().getAccessToken() }
        val item = "/personalization-service/watchlist/u-cleo/item?itemCrid=v-almsommer-01"
        server("DELETE", item, token)
        assertTrue("Auf der Hochalm" !in TvRemote.launch().run { openProfile(); rows() })

        server("PUT", item, token)
        assertTrue("Auf der Hochalm" in TvRemote.launch().run { openProfile(); rows() })
        assertTrue("v-almsommer-01" in server("GET", "/personalization-service/watchlist/u-cleo", token))
    }

    @Test
    fun teaserActionsChangeTheirListAndA401RefreshesTheTokenOnce() {
        val activity = TvRemote.launch()
        activity.openProfile()
        activity.login("u-dora")
        assertTrue(activity.rows().containsAll(listOf("Merkliste", "Auf der Hochalm", "Zuletzt gesehen", "Nebel über der Förde")))
        val store = activity.tokenStore()
        val watchlist = { server("GET", "/personalization-service/watchlist/u-dora", store.getAccessToken()) }
        val progress = { server("GET", "/personalization-service/consume-progress/u-dora", store.getAccessToken()) }

        // The id token has run out: the call is refused, the token refreshed and the call sent again.
        store.saveTokens("expired", store.getRefreshToken(), store.getUserId())
        activity.click("Auf der Hochalm", long = true)
        assertNotEquals("Bearer expired", store.getAccessToken())
        assertTrue("v-almsommer-01" !in watchlist() && "v-hafenwache-101" in progress())

        activity.click("Auf der Hochalm", long = true)
        assertTrue("v-almsommer-01" in watchlist())
        activity.click("Nebel über der Förde", long = true)
        assertTrue("v-hafenwache-101" !in progress() && "v-almsommer-01" in watchlist())
        server("PUT", "/personalization-service/consume-progress/u-dora/v-hafenwache-101?position=600", store.getAccessToken())

        // A refresh token the server no longer knows ends the session.
        store.saveTokens("expired", "revoked", store.getUserId())
        activity.click("Auf der Hochalm", long = true)
        assertEquals("", store.getAccessToken())
        assertTrue("Anmelden" in activity.texts())
    }
}
