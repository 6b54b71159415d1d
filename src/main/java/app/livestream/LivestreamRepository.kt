/*
 * Supplies the section of live channels. Data is read from local storage, or from the remote
 * program source on refresh or when the store is empty. Remote results must be non-empty and are
 * written back to the store before being mapped to LiveChannel entries under a fixed section
 * title.
 */
package app.livestream

import app.CacheException
import app.data.livestream.LiveProgramSource
import app.data.livestream.LiveStreamStore
import app.model.ImageMap
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import io.reactivex.Single
import live.model.LiveChannel
import live.model.LiveChannelSection

class LivestreamRepository(private val localSource: LiveStreamStore, private val remoteSource: LiveProgramSource) {

    object NonEmptyCheck : io.reactivex.functions.Function<List<LiveStreamEntity>,List<LiveStreamEntity>>{
        override fun apply(t: List<LiveStreamEntity>): List<LiveStreamEntity> {
            // An empty remote result becomes a CacheException with code 1, so the Single fails
            // instead of emitting an empty section.
            if (t.isEmpty()) {
                throw CacheException(1)
            }
            return t
        }
    }

    fun loadChannels(params: Params): Single<LiveChannelSection> {
        return (if(params.refresh){
            loadRemote()
        }else{
            loadLocal()
        })
            .map(LivestreamMapper)
    }

    // Falls back to the remote source when nothing is stored locally
    private fun loadLocal(): Single<List<LiveStreamEntity>> {
        return localSource.loadStreams()
            .flatMap{ values ->
                if(values.isEmpty()){
                    // Example: an empty store triggers loadRemote, which then either stores the
                    // remote list or errors if that list is empty too.
                    loadRemote()
                }else{
                    Single.just(values)
                }
            }
    }

    private fun loadRemote(): Single<List<LiveStreamEntity>> {
        return remoteSource.getHighlights()
            .map(NonEmptyCheck)
            .doOnSuccess { values ->
                if(values.isNotEmpty()) {
                    // The save has its own subscription and is not awaited by this chain, so its
                    // errors do not reach the caller of loadChannels.
                    localSource.saveStreams(values)
                        .subscribe()
                }
            }
    }


    object LivestreamMapper : io.reactivex.functions.Function<List<LiveStreamEntity>, LiveChannelSection> {
        override fun apply(t: List<LiveStreamEntity>): LiveChannelSection {
            return LiveChannelSection(
                "Livestreams",
                ArrayList(t.map {
                    LiveChannel(
                        it.id,
                        it.channelId,
                        it.name,
                        it.longName,
                        ImageMap.fromMap(it.images),
                        it.targetLink
                    )
                })
            )
        }
    }

    data class Params(val refresh: Boolean = false)
}
