/*
 * On any received broadcast, injects the receiver's fields, then publishes or refreshes the
 * default home-screen channel and queues a highlights sync. Injection must come first because both
 * fields are lateinit and would throw if read before it.
 */
package de.briritra.avp.ard.tv.channels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import de.briritra.avp.ard.tv.workers.WorkScheduler
import javax.inject.Inject

class ChannelBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var tvChannelManager: TvChannelManager

    @Inject
    lateinit var contentSyncManager: WorkScheduler

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        tvChannelManager.updateDefaultChannel()
        contentSyncManager.enqueueHighlightsSync()
    }
}
