/*
 * Background job that reloads the "ard" programme guide for the broadcast day derived from the
 * current time, waits for the load to end and logs the full stack trace when it fails.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.epg.EpgRepository
import app.util2.BroadcastDay
import de.briritra.avp.ard.tv.TvApplication
import javax.inject.Inject

class SyncGuideWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var getGuide: EpgRepository

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        app.appComponent.inject(this)

        return try {
            // The day is computed on each run, so every periodic execution refreshes the guide for
            // the day current at that moment.
            val d = BroadcastDay.dayCutoff(System.currentTimeMillis())
            getGuide.loadGuide(EpgRepository.Params("ard", d, refresh = true)).blockingLast()
            Log.d("SyncGuides", "Success")
            Result.success()
        } catch (e: Throwable) {
            Log.d("SyncGuides", Log.getStackTraceString(e))
            Result.retry()
        }
    }
}
