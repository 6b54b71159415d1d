/*
 * Installs FakeTvProvider and sends ACTION_INITIALIZE_PROGRAMS, as the TV host does, then checks
 * two things: the first channel row's display name is the home_screen_highlights string, and
 * unique work "sync_highlights" exists in WorkManager.
 */
package de.briritra.avp.ard.tv.channels

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChannelBroadcastReceiverTest {

    @Test
    fun initializeProgramsPublishesTheDefaultChannelAndEnqueuesTheHighlightsSync() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val provider = FakeTvProvider.install(context)

        // setPackage limits delivery to this app's receivers; the following idle runs the receiver
        // on the main looper.
        context.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // The fake keeps rows in insertion order, so first() is the channel written first.
        assertEquals(context.getString(de.briritra.avp.ard.tv.R.string.home_screen_highlights), provider.channelNames().first())
        // get() blocks on the future that WorkManager returns for the query.
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync_highlights").get().isNotEmpty())
    }
}
