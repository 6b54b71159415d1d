/*
 * Background job that loads refreshed "ard" highlights and hands the resulting page's data to the
 * TV channel manager for program syncing. The load blocks until its stream completes, and only the
 * last emitted page is used.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.page.repository2.HighlightsRepository
import de.briritra.avp.ard.tv.TvApplication
import de.briritra.avp.ard.tv.channels.TvChannelManager
import javax.inject.Inject

class SyncHighlightsWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var getChannelHighlights: HighlightsRepository

    @Inject
    lateinit var channelManager: TvChannelManager

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        app.appComponent.inject(this)

        return try {
            // blockingLast returns the final emission, so any earlier emissions from the stream
            // are never synced; an empty stream throws and leads to a retry.
            val page = getChannelHighlights.getHighlights(HighlightsRepository.Params("ard", refresh = true)).blockingLast()
            // Runs only after a successful load; a failure in either step retries both, reloading
            // with refresh.
            channelManager.syncPrograms(page.data)
            Log.d("SyncHighlights", "Success")
            Result.success()
        } catch (e: Throwable) {
            Log.d("SyncHighlights", "Error")
            Result.retry()
        }
    }
}
