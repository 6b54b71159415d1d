/*
 * Background job that forces a refreshed highlights load for the "daserste" key and blocks until
 * it ends; the loaded value is not used here, only whether the load succeeded.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.page.repository2.HighlightsRepository
import de.briritra.avp.ard.tv.TvApplication
import javax.inject.Inject

class SyncDasersteHighlightsWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var getChannelHighlights: HighlightsRepository

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        app.appComponent.inject(this)

        return try {
            // Any exception from the load, including an empty stream in blockingLast, is caught
            // below and turned into a retry with WorkManager's backoff.
            getChannelHighlights.getHighlights(HighlightsRepository.Params("daserste", refresh = true)).blockingLast()
            Log.d("SyncDasersteHighlights", "Success")
            Result.success()
        } catch (e: Throwable) {
            Log.d("SyncDasersteHighlights", "Error")
            Result.retry()
        }
    }
}
