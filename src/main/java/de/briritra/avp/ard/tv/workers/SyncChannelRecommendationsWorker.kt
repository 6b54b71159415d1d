/*
 * Background job that forces a refreshed load from the page repository and waits for it to finish;
 * the outcome is only logged and mapped to a WorkManager result.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.page.repository2.PageRepository
import de.briritra.avp.ard.tv.TvApplication
import javax.inject.Inject

class SyncChannelRecommendationsWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var getChannelRecommendations: PageRepository

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        app.appComponent.inject(this)

        return try {
            // blockingLast holds this worker thread until the stream completes; an error, or a
            // stream that emits nothing, throws and leads to a retry.
            getChannelRecommendations.load(PageRepository.Params(refresh = true)).blockingLast()
            Log.d("SyncChannels", "Success")
            Result.success()
        } catch (e: Throwable) {
            Log.d("SyncChannels", "Error")
            Result.retry()
        }
    }
}
