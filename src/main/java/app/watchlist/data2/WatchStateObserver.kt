/*
 * Exposes whether one video is on the watchlist as an RxJava Observable, converting the store's
 * stream.
 */
package app.watchlist.data2

import app.watchlist.data.WatchlistStore
import io.reactivex.Observable

class WatchStateObserver(
        private val watchStateSource: WatchlistStore
) {

    fun observeWatchState(videoId: String): Observable<Boolean> {

        return watchStateSource.observeIsWatchlisted(videoId)
                .toObservable()
    }
}
