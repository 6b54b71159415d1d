/*
 * Shared driver for the UI tests and the start command. launch registers the manifest's providers,
 * resolves the launcher activity and builds it through Robolectric. idle pumps the main looper
 * until the screen's server work has settled. Every key press is followed by idle, so each
 * assertion sees the effect of the previous key. texts flattens a view tree into its visible
 * strings.
 */
package de.briritra.avp.ard.tv

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the program in the tests and the start command as the TV does: starts the manifest's
 * LEANBACK_LAUNCHER activity, presses remote-control keys and reads the visible texts.
 */
object TvRemote {

    /** Starts TvActivity from the launcher entry, or with [intent] (a card's or a search result's). */
    fun launch(intent: Intent? = null): TvActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Android creates the manifest's content providers when the process starts; Robolectric leaves that to us.
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // A given intent is used as it is; only when none is given is the MAIN + LEANBACK_LAUNCHER
        // intent built.
        val launch = intent ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        // The class is resolved only when no component is set, so an explicit intent keeps its
        // target. Intent(launch) copies it, so setPackage does not alter launch. first() throws if
        // nothing in the package matches.
        if (launch.component == null) {
            val info = context.packageManager.queryIntentActivities(Intent(launch).setPackage(context.packageName), 0).first().activityInfo
            launch.setClassName(context, info.name)
        }
        // setup() runs the activity through create, start and resume; idle then waits for the
        // responses the first screen requested.
        val activity = Robolectric.buildActivity(TvActivity::class.java, launch).setup().get()
        idle()
        return activity
    }

    /** Starts as [launch] does on a TV without a touchscreen, where the AppBarLayout's buttons take the focus. */
    fun launchWithoutTouchscreen(): TvActivity {
        // This must come before launch, so the activity already sees the feature as absent while
        // it builds its views.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, false)
        return launch()
    }

    /**
     * Runs the main looper until the work that the screen started has come back from the server's
     * background threads: until it has stayed idle for a short while, at most [maxMillis].
     */
    fun idle(maxMillis: Long = 10_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quiet = 0
        // quiet counts consecutive checks that found the looper idle; six in a row at 50 ms apart
        // is about 300 ms without main-thread work. Any busy check resets it. After maxMillis,
        // such as the default 10_000, the loop simply ends without failing.
        while (quiet < 6 && System.currentTimeMillis() < end) {
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            // The sleep gives background threads time to post their results to the main looper
            // before the next check.
            Thread.sleep(50)
        }
    }

    /** Lets 600 ms pass, then idles: the search bar submits 500 ms after the keyboard's action, and rows scroll at most every 125 ms. */
    fun step() {
        // idleFor advances the looper clock by 600 ms and runs the tasks due within that time,
        // such as the search bar's 500 ms delayed submit; idle then waits for the work those tasks
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
    }

    /** The view of the page shown now. */
    fun TvActivity.page(): View = navigationManager.currentFragment!!.requireView()

    /** Presses each key (KeyEvent.KEYCODE_*) on the activity, waiting for its effect. */
    fun TvActivity.press(vararg keyCodes: Int) = keyCodes.forEach { key(it, onWindow = false) }

    /**
     * Presses each key as the TV's window hands it on: an arrow that no view takes moves the focus to
     * the next focusable view in its direction ([press] leaves the focus where it is).
     */
    fun TvActivity.pressOnWindow(vararg keyCodes: Int) = keyCodes.forEach { key(it, onWindow = true) }

    /**
     * Maps each arrow key to the focus direction that the window's fallback search uses.
     */
    private val arrows = mapOf(KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT)

    private fun TvActivity.key(code: Int, onWindow: Boolean) {
        val direction = arrows[code]
        // The fallback applies only when no view consumed ACTION_DOWN, the key is an arrow and
        // onWindow is set; otherwise the focus stays where the activity left it.
        if (!dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) && onWindow && direction != null) {
            // When nothing is focused, or no focusable view lies in that direction, the safe calls
            // leave the focus unchanged.
            window.decorView.findFocus()?.focusSearch(direction)?.requestFocus(direction)
        }
        // The key-up is sent whether or not the key-down was handled, so no key is left pressed.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
    }

    /** The non-blank texts of the shown views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // isShown is false if the view or any ancestor is not visible, so a hidden subtree
        // contributes nothing.
        !view.isShown -> emptyList()
        // TextView subclasses such as buttons count too; null or blank text gives no entry.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Depth-first in child index order, so a parent's children come before its later siblings'
        // texts.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
