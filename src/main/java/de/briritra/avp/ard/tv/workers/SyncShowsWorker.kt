/*
 * Background job that forces a refreshed load of the "ard" channel shows through the use case and
 * blocks until it completes, mapping a clean finish to success and any throwable to a retry.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import e.b.a.d.e.favorite.ChannelShowsUseCase
import de.briritra.avp.ard.tv.TvApplication
import javax.inject.Inject

class SyncShowsWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var getSeries: ChannelShowsUseCase

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        app.appComponent.inject(this)

        return try {
            // The returned value is dropped; only whether the stream completes or fails decides
            // the result.
            getSeries.loadChannelShows(ChannelShowsUseCase.Params("ard", refresh = true)).blockingLast()
            Log.d("SyncShows", "Success")
            Result.success()
        } catch (e: Throwable) {
            Log.d("SyncShows", "Error")
            Result.retry()
        }
    }
}
