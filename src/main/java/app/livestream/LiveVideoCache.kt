/*
 * Keeps an in-memory map of live videos keyed by channel id and reloads it on a timer.
 * refreshVideos cancels any pending timer and load, then fetches on the computation scheduler. It
 * replaces the map and hands a copy to the listener. It then arms the next reload for when the
 * earliest loaded video ends, so each successful load schedules the next one.
 */
package app.livestream

import androidx.annotation.WorkerThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import live.model.LiveVideoModel

class LiveVideoCache(private val source: VideoSource, private val listener: CacheListener) {
    interface VideoSource{
        fun loadVideos(): Single<List<LiveVideoModel>>
    }

    interface CacheListener{
        @WorkerThread fun onError(error: Throwable)
        @WorkerThread fun onLoading()
        @WorkerThread fun onVideosLoaded(videos: Map<String, LiveVideoModel>)
    }

    private val liveVideos = mutableMapOf<String, LiveVideoModel>()
    private val disposables = CompositeDisposable()
    private var refreshDisposable: Disposable? = null
    /**
     * Long.MAX_VALUE means no end time is known; with no videos loaded the scheduled delay becomes
     * effectively endless.
     */
    private var nextRefreshTime = Long.MAX_VALUE
    private val minRefreshMillis = TimeUnit.SECONDS.toMillis(30)

    // Refreshes when the earliest video ends, but never sooner than minRefreshMillis
    private fun scheduleRefresh(){
        refreshDisposable?.dispose()
        val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
        val diff = nextRefreshTime - now
        // Example: if the earliest end is 10 s away, the delay is 30 s; if it is 5 min away, the
        // delay is 5 min. An end already in the past gives a negative diff and so 30 s.
        val delay = if(diff < minRefreshMillis ) minRefreshMillis else diff
        refreshDisposable = io.reactivex.Completable.complete()
            .delay(delay, TimeUnit.MILLISECONDS)
            .subscribe { refreshVideos() }
    }

    private fun recalculateNextRefresh() {
        nextRefreshTime = Long.MAX_VALUE
        liveVideos.values.forEach {
            nextRefreshTime = kotlin.math.min(nextRefreshTime, it.endTime.time)
        }
    }

    fun cancelRefresh() {
        refreshDisposable?.dispose()
        // clear disposes in-flight loads but leaves the container usable for the next add, which
        // dispose would not.
        disposables.clear()
    }

    fun refreshVideos(){
        listener.onLoading()
        cancelRefresh()
        disposables.add(
            source.loadVideos()
                .map { list ->
                    synchronized(liveVideos) {
                        liveVideos.clear()
                        list.forEach{ item ->
                            liveVideos[item.channelId] = item
                        }
                    }
                    // toMap returns a copy, so the listener does not see later clears of the
                    // shared map.
                    liveVideos.toMap()
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(
                    { videos ->
                        listener.onVideosLoaded(videos)
                        // These steps run only on success. After an error no timer is armed, so
                        // reloads stop until refreshVideos is called again.
                        recalculateNextRefresh()
                        scheduleRefresh()
                    },
                    { error ->
                        listener.onError(error)
                    })
        )
    }
}
