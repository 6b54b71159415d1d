/*
 * Background job that removes stale TV channels and then resets session data of the INVALID type,
 * reporting success only when both calls return without throwing.
 */
package de.briritra.avp.ard.tv.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.usecase.session.SessionReset
import de.briritra.avp.ard.tv.TvApplication
import de.briritra.avp.ard.tv.channels.TvChannelManager
import javax.inject.Inject

class DeleteInvalidDataWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    @Inject
    lateinit var deleteData: SessionReset

    @Inject
    lateinit var tvChannelManager: TvChannelManager

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        val app = applicationContext as TvApplication

        // Fills both lateinit fields; without this call, the first use below would throw.
        app.appComponent.inject(this)

        return try {
            tvChannelManager.removeStaleChannels()
            deleteData.reset(SessionReset.Params(SessionReset.ResetType.INVALID))
            Result.success()
        } catch (e: Throwable) {
            // Any throwable from either step lands here, so the whole job, channel cleanup
            // included, runs again later.
            Result.retry()
        }
    }
}
