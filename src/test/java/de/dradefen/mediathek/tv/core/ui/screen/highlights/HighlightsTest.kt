/*
 * Drives the start page, Discover, an editorial page and a compilation through remote-control key
 * presses under Robolectric, then checks the texts each screen shows. Every test launches the
 * activity, presses keys and casts the navigation manager's current fragment to the screen it
 * expects, so a failed cast means a key sequence led somewhere else. A local HTTP proxy, started
 * once for the class, sits between the app and the stub server. The shared volatile flag down
 * makes the proxy answer 503, which lets the tests reach the error view and its retry. The After
 * hook clears that flag after every test.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import app.discover.ui.DiscoverFragment
import com.sun.net.httpserver.HttpServer
import de.briritra.avp.ard.tv.TvRemote
import de.briritra.avp.ard.tv.TvRemote.press
import de.briritra.avp.ard.tv.TvRemote.pressOnWindow
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL

/** The start page, Discover and a compilation, from TvActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h1080dp-television")
class HighlightsTest {

    @Test
    fun startPageShowsTheHomeRowsAndItsStageOpensACompilation() {
        val activity = TvRemote.launch()
        // Right after launch the current fragment is the start page, and texts lists its visible
        // strings in view order, so the stage's first teaser comes first.
        val texts = TvRemote.texts(activity.navigationManager.currentFragment!!.requireView())
        // the stage's first item, then the rows that the home page holds for a guest
        assertEquals("Neuanfang", texts.first())
        // Filtering to the row titles and then dropping duplicates checks two things at once: each
        // row is present, and the rows appear in this order, whatever teaser titles lie between
        // them.
        val rows = listOf("Live", "Neu", "Sendungen", "Entdecken")
        assertEquals(rows, texts.filter { it in rows }.distinct())

        // the stage's third item is the compilation "Am Wasser": its title and its videos
        activity.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        // From the first stage item, two RIGHT presses reach the third and CENTER opens it; the
        // screen must then be a CompilationFragment, or the cast fails.
        val compilation = activity.navigationManager.currentFragment as CompilationFragment
        assertTrue(TvRemote.texts(compilation.requireView()).containsAll(listOf("Am Wasser", "Letzte Fähre")))
    }

    @Test
    fun discoverShowsItsPage() {
        val activity = TvRemote.launch()
        // BACK opens the drawer from the start page, DOWN moves one entry down and CENTER opens
        // Discover.
        activity.press(KEYCODE_BACK, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        val discover = activity.navigationManager.currentFragment as DiscoverFragment
        assertTrue(TvRemote.texts(discover.requireView()).containsAll(listOf("Alpenklinik", "Winterliche Suppen", "Auf der Hochalm")))
        // RIGHT leaves the drawer for the page's stage; DOWN makes the next row active, which shows its title
        assertTrue("Genuss" !in TvRemote.texts(discover.requireView()))
        activity.pressOnWindow(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_DOWN)
        // "Genuss" is absent before the keys and present after them, so the pair of assertions
        // pins that a row title shows only once that row is active.
        assertTrue("Genuss" in TvRemote.texts(discover.requireView()))
    }

    @Test
    fun aPageTeaserOnTheStartPageOpensTheEditorialPage() {
        val activity = TvRemote.launch()
        // the "Entdecken" row is the fifth; its first teaser is the editorial page "entdecken"
        activity.pressOnWindow(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
        activity.press(KEYCODE_DPAD_CENTER)
        // The teaser must open an EditorialFragment; its texts hold both the section titles and
        // their teasers.
        val editorial = activity.navigationManager.currentFragment as EditorialFragment
        assertTrue(TvRemote.texts(editorial.requireView()).containsAll(listOf("Genuss", "Winterliche Suppen", "Natur", "Auf der Hochalm")))
    }

    @Test
    fun anErrorShowsTheErrorViewAndRetryLoadsThePage() {
        // The flag is set before launch, so the very first page request already gets a 503 from
        // the proxy.
        down = true
        val activity = TvRemote.launch()
        val start = activity.navigationManager.currentFragment as HighlightsFragment
        // The whole text list is compared, so the failed start page must show only the offline
        // message and the retry button, in that order.
        assertEquals(listOf("Keine Internetverbindung.", "Erneut versuchen"), TvRemote.texts(start.requireView()))
        down = false
        // The flag is cleared before CENTER on the retry button, so the reload reaches the stub
        // server and the stage's first teaser is back.
        activity.press(KEYCODE_DPAD_CENTER)
        assertEquals("Neuanfang", TvRemote.texts(start.requireView()).first())

        // the same for the compilation that the stage opens
        down = true
        // The proxy refuses again, so the compilation opened from the stage fails to load.
        activity.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        val compilation = activity.navigationManager.currentFragment as CompilationFragment
        // While its content fails, the compilation shows exactly its title, the generic error and
        // the retry button.
        assertEquals(listOf("Am Wasser", "Da ist etwas schiefgelaufen.", "Erneut versuchen"), TvRemote.texts(compilation.requireView()))
        down = false
        // As on the start page, the flag is cleared first and CENTER retries, bringing back the
        // title and the compilation's videos.
        activity.press(KEYCODE_DPAD_CENTER)
        assertTrue(TvRemote.texts(compilation.requireView()).containsAll(listOf("Am Wasser", "Letzte Fähre")))
    }

    @After
    fun serverUp() {
        // This runs after every test, even a failing one, so a 503 state never carries over to the
        // next test that shares the proxy.
        down = false
    }

    companion object {
        /**
         * The stub's base URL is read when the companion is initialised, before startProxy
         * overwrites the property. Requests are forwarded to it, and stopProxy restores it.
         */
        private val stub = System.getProperty("tv.server")
        /**
         * The test thread writes this flag and the HTTP server's handler thread reads it, hence
         * Volatile.
         */
        @Volatile private var down = false

        /** Stands between the app and the stub server: answers 503 while [down], else passes the request on. */
        private val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The single context "/" catches every path; the request URI, query included, is
            // appended to the stub's base URL.
            createContext("/") { exchange ->
                val (code, body) = if (down) 503 to "{}".toByteArray() else
                    (URL(stub + exchange.requestURI).openConnection() as HttpURLConnection).let {
                        // The method, the Content-Type and the body are copied, so POST and PUT
                        // calls reach the stub unchanged; other request headers are not forwarded.
                        it.requestMethod = exchange.requestMethod
                        exchange.requestHeaders.getFirst("Content-Type")?.let { type -> it.setRequestProperty("Content-Type", type) }
                        val sent = exchange.requestBody.readBytes()
                        // Only a request with a body opens an output stream, so bodiless requests
                        // go out as they came.
                        if (sent.isNotEmpty()) it.apply { doOutput = true }.outputStream.use { out -> out.write(sent) }
                        // HttpURLConnection throws on inputStream for a status of 400 or more, so
                        // such replies are read from errorStream. The stub's status passes through
                        // unchanged, for example a 401 stays a 401.
                        it.responseCode to (if (it.responseCode < 400) it.inputStream else it.errorStream).readBytes()
                    }
                // The content length is the exact body size; in the 503 branch that is the two
                // bytes of "{}".
                exchange.sendResponseHeaders(code, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }

        // The app makes its HTTP clients when it starts, before a test runs: the proxy serves the whole class.
        @JvmStatic @BeforeClass
        fun startProxy() {
            proxy.start()
            // The proxy was bound to port 0, so the system picked a free port; that port is read
            // back here and becomes the app's base URL.
            System.setProperty("tv.server", "http://127.0.0.1:${proxy.address.port}")
        }

        @JvmStatic @AfterClass
        fun stopProxy() {
            // The stub's address is restored before the proxy stops, so later test classes in the
            // same JVM talk to the stub directly.
            System.setProperty("tv.server", stub)
            proxy.stop(0)
        }
    }
}
