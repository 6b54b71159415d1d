/*
 * Queues highlight, guide and show syncs and a data deletion job through the injected
 * WorkScheduler when the activity starts fresh.
 */
package de.briritra.avp.ard.tv

import android.os.Bundle
import app.inject.events.TvActivity2
import de.briritra.avp.ard.tv.channels.TvChannelManager
import de.briritra.avp.ard.tv.workers.WorkScheduler
import javax.inject.Inject

class TvActivity: TvActivity2() {

    @Inject
    lateinit var channelManager: TvChannelManager

    @Inject
    lateinit var contentSyncManager: WorkScheduler


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A recreation after a configuration change passes a saved bundle, so the jobs are not
        // queued a second time.
        if (savedInstanceState == null) {
            contentSyncManager.enqueueHighlightsSync()
            contentSyncManager.enqueueGuideSync()
            contentSyncManager.enqueueShowsSync()
            contentSyncManager.enqueueDeleteData()

        }

    }
}
