/*
 * Starts TvActivity with the view intent that PreviewProgramFactory builds for a home-screen card
 * and checks that the show's SeriesFragment opens. Then, on the same activity, it delivers a new
 * intent that carries a navigation id and checks that the Live section replaces the page.
 */
package de.briritra.avp.ard.tv.channels

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import de.briritra.avp.ard.tv.TvActivity
import de.briritra.avp.ard.tv.TvRemote
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import de.dradefen.mediathek.tv.core.ui.navigation.MainNavigator
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveFragment
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardIntentTest {

    @Test
    fun aCardOpensItsShowAndAChannelLogoItsSection() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val card = PreviewProgramFactory(context).buildViewIntent(DeepLinks.seriesUrl("s-hafenwache"))
        // The activity is built directly rather than through TvRemote.launch, so the controller
        // stays available to deliver a later intent.
        val controller = Robolectric.buildActivity(TvActivity::class.java, card).setup()
        TvRemote.idle()
        assertTrue(controller.get().navigationManager.currentFragment is SeriesFragment)

        // newIntent hands the intent to the running activity instead of starting another, so this
        // exercises the activity's handling of a repeated launch.
        controller.newIntent(MainNavigator.putNavigationId(3, Intent(context, TvActivity::class.java)))
        TvRemote.idle()
        assertTrue(controller.get().navigationManager.currentFragment is LiveFragment)
    }
}
