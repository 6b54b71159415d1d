/*
 * Boots the app under Robolectric in a 960x540 dp landscape TV configuration, with native graphics
 * so that views really draw into bitmaps. run() launches without a touchscreen and replays the
 * requested keys through pressOnWindow, so that arrows also move the focus as a TV window would.
 * After every step, show() prints the texts and writes a PNG.
 */
package de.briritra.avp.ard.tv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import androidx.test.platform.app.InstrumentationRegistry
import de.briritra.avp.ard.tv.TvRemote.pressOnWindow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README, scripts/start.sh): starts the program as the TV launcher does, from the
 * manifest's LEANBACK_LAUNCHER entry under its application, presses the remote-control keys that the
 * system property "keys" names (KeyEvent names without KEYCODE_, comma-separated, e.g.
 * DPAD_DOWN,DPAD_CENTER,BACK), and after the start and after each key prints the visible texts of the
 * window and saves it as target/screens/step-N.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TvApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
class Launcher {

    @Test
    fun run() {
        // A TV's window is never in touch mode: the remote's keys move the focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Declaring no touchscreen before the launch makes the focus land where it would on a TV.
        val activity = TvRemote.launchWithoutTouchscreen()
        show(activity, 0, "start")
        // orEmpty and the blank filter mean that a missing property or stray commas press nothing,
        // and only step 0 is recorded.
        System.getProperty("keys").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { index, key ->
            activity.pressOnWindow(KeyEvent.keyCodeFromString("KEYCODE_" + key.trim()))
            // Keys are numbered from 1, so that step 0 stays the start screen; keys=DPAD_DOWN,BACK
            // writes step-1.png and step-2.png.
            show(activity, index + 1, key.trim())
        }
    }

    private fun show(activity: Activity, step: Int, label: String) {
        val root = activity.window.decorView
        println("screen| == step $step: $label")
        TvRemote.texts(root).forEach { println("screen| $it") }
        // createBitmap throws for a zero width or height, which an unlaid-out window would have,
        // so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and each run overwrites the files of the
        // same step numbers.
        val out = File("target/screens").apply { mkdirs() }
        File(out, "step-$step.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
