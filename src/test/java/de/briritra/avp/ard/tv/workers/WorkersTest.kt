/*
 * Runs each sync worker outside WorkManager: it builds the worker with hand-made WorkerParameters,
 * calls doWork on a single-thread executor, and checks where the worker stores its output. Room
 * saves can finish after doWork returns, so eventually re-reads them on background threads until
 * they appear. FakeTvProvider is installed only by the tests that check home-screen channels.
 */
package de.briritra.avp.ard.tv.workers

import android.content.Context
import android.media.tv.TvContract
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.data.cache.module.DatabaseProvider
import app.util2.BroadcastDay
import de.briritra.avp.ard.tv.channels.FakeTvProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

/** Each worker run against the stub server, then its result read from where it stores it. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Built only on first use, when a test first reads stored results.
     */
    private val database by lazy { DatabaseProvider(context, true).buildDatabase() }

    /** Builds the worker as WorkManager does, from its parameters, and runs doWork on a background thread. */
    private fun run(worker: Class<out Worker>): ListenableWorker.Result {
        // The same executor serves as the worker's background executor and its task executor, so
        // doWork and any work posted through the parameters share one thread.
        val executor = Executors.newSingleThreadExecutor()
        // The input data is empty and there are no tags. Progress and foreground updates are
        // answered with new SettableFutures that nothing completes.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // Each worker class needs a public (Context, WorkerParameters) constructor, or
        // getConstructor throws NoSuchMethodException.
        val instance = worker.getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, params)
        // get() blocks until doWork returns; an exception from the worker arrives as an
        // ExecutionException.
        return executor.submit<ListenableWorker.Result> { instance.doWork() }.get()
    }

    /** Waits for the fire-and-forget saves; Room reads off the main thread. */
    private fun <T> eventually(read: () -> T, done: (T) -> Boolean): T {
        // Makes at most 51 reads, 100 ms apart, which is about 5 s. It returns as soon as done
        // accepts a value, otherwise the last value, so the caller's assert reports the failure.
        var value = Executors.newSingleThreadExecutor().submit(read).get()
        repeat(50) { if (done(value)) return value; Thread.sleep(100); value = Executors.newSingleThreadExecutor().submit(read).get() }
        return value
    }

    @Test
    fun highlightsSyncStoresThePageAndPublishesTheHomeScreenChannels() {
        val provider = FakeTvProvider.install(context)
        assertEquals(ListenableWorker.Result.success(), run(SyncHighlightsWorker::class.java))
        assertTrue(eventually({ database.widgetDao().getWidgetsByPageAndChannel("highlights", "ard") }, { it.isNotEmpty() }).isNotEmpty())
        // The highlights sync must leave exactly three channels on the home screen.
        assertTrue(provider.channelNames().size == 3)
        assertTrue(provider.programs().isNotEmpty())
    }

    @Test
    fun channelRecommendationsSyncStoresTheChannelsPage() {
        assertEquals(ListenableWorker.Result.success(), run(SyncChannelRecommendationsWorker::class.java))
        assertTrue(eventually({ database.widgetDao().getWidgetsByPageAndChannel("channels", "ard") }, { it.isNotEmpty() }).isNotEmpty())
    }

    @Test
    fun guideSyncStoresTodaysGuide() {
        assertEquals(ListenableWorker.Result.success(), run(SyncGuideWorker::class.java))
        // The guide is looked up under the cut-off of the current broadcast day, the key the test
        // expects the worker to have stored today's guide under.
        val day = BroadcastDay.dayCutoff(System.currentTimeMillis())
        // blockingGet waits for the Rx result on the polling thread.
        assertTrue(eventually({ database.guideDao().getGuidesByDate(day).blockingGet() }, { it.isNotEmpty() }).isNotEmpty())
    }

    @Test
    fun showsSyncStoresTheShowsAToZ() {
        assertEquals(ListenableWorker.Result.success(), run(SyncShowsWorker::class.java))
        assertTrue(eventually({ database.seriesDao().getAll() }, { it.isNotEmpty() }).isNotEmpty())
    }

    @Test
    fun deleteInvalidDataRemovesStaleChannels() {
        val provider = FakeTvProvider.install(context)
        // Inserting with null values creates a channel row holding only its _ID, which the worker
        // is expected to remove as stale.
        provider.insert(TvContract.Channels.CONTENT_URI, null)
        assertEquals(ListenableWorker.Result.success(), run(DeleteInvalidDataWorker::class.java))
        assertTrue(provider.channelNames().isEmpty())
    }
}
