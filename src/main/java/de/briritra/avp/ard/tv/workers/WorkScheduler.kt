/*
 * Registers the app's periodic background jobs with WorkManager, each under its own unique name,
 * so repeated calls do not pile up duplicate schedules. Each enqueue method builds a periodic
 * request and hands it to enqueueUniquePeriodicWork; every request except the data cleanup is
 * restricted to a connected network. The guide, highlights and data-cleanup schedules are replaced
 * on every call, while an existing shows schedule is kept.
 */
package de.briritra.avp.ard.tv.workers

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class WorkScheduler(private val workManager: WorkManager) {

    companion object

    /**
     * Requires any connected network, so jobs built with this constraint wait while the device is
     * offline.
     */
    private fun networkConstraints() = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    fun enqueueDeleteData() {
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(DeleteInvalidDataWorker::class.java, 1, TimeUnit.DAYS)
                .build()

        // REPLACE cancels any run already scheduled under this name and restarts the daily period
        // from this call.
        workManager.enqueueUniquePeriodicWork(
            "delete_data",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )
    }

    fun enqueueGuideSync() {
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(SyncGuideWorker::class.java, 30, TimeUnit.MINUTES)
                .setInitialDelay(2, TimeUnit.MINUTES)
                .setConstraints(networkConstraints())
                .build()

        workManager.enqueueUniquePeriodicWork(
            "sync_guide",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )
    }

    fun enqueueHighlightsSync() {
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(SyncHighlightsWorker::class.java, 2, TimeUnit.HOURS)
                .setConstraints(networkConstraints())
                .build()

        // The two requests share the same 2-hour period but run as separate unique works, so one
        // of them failing and retrying does not delay the other.
        val channelHighlightsWorkRequest =
            PeriodicWorkRequest.Builder(SyncChannelRecommendationsWorker::class.java, 2, TimeUnit.HOURS)
                .setConstraints(networkConstraints())
                .build()

        workManager.enqueueUniquePeriodicWork(
            "sync_highlights",
            ExistingPeriodicWorkPolicy.REPLACE,
            periodicWorkRequest
        )

        workManager.enqueueUniquePeriodicWork(
            "sync_channel_highlights",
            ExistingPeriodicWorkPolicy.REPLACE,
            channelHighlightsWorkRequest
        )
    }

    fun enqueueShowsSync() {
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(SyncShowsWorker::class.java, 1, TimeUnit.DAYS)
                .setConstraints(networkConstraints())
                .build()

        // KEEP leaves an existing schedule untouched, so calling this again neither resets the
        // daily period nor applies changed settings.
        workManager.enqueueUniquePeriodicWork(
            "sync_shows",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }
}
