/*
 * Drops channels that ChannelRegistry does not report as stations, and also drops a fixed set of
 * channel ids. filter wraps ChannelFilterTask in Observable.fromCallable, so the work starts only
 * when subscribed and emits one filtered list.
 */
package app.page.repository2

import app.ChannelRegistry
import app.model.Channel
import io.reactivex.Observable
import java.util.concurrent.Callable

class ChannelFilter {

    fun filter(channels: List<Channel>): Observable<List<Channel>> {
        // runs on the computation scheduler
        return Observable.fromCallable(ChannelFilterTask(channels))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
    }

    // Removes unknown channels as well as "dw", "ard", "kika" and "3sat".
    private class ChannelFilterTask(private val channels: List<Channel>) : Callable<List<Channel>> {

        override fun call(): List<Channel> {
            // Works on a copy, so the caller's list is never changed; channels to drop are
            // collected during the loop and removed in a single removeAll afterwards.
            val filtered = channels.toMutableList()

            val removables = mutableListOf<Channel>()
            for(channel in channels){

                if(!ChannelRegistry.isStation(channel.id)) {
                    removables.add(channel)
                    continue
                }

                when (channel.id) {
                    "dw",
                    "ard",
                    "kika",
                    "3sat" -> {
                        removables.add(channel)
                    }
                }
            }
            filtered.removeAll(removables)

            return filtered.toList()
        }

    }
}
