package app.livestream

import app.CacheException
import app.data.livestream.LiveProgramSource
import app.data.livestream.LiveStreamStore
import app.model.ImageMap
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import g.b.t
import live.model.LiveChannel
import live.model.LiveChannelSection

class LivestreamRepository(private val localSource: LiveStreamStore, private val remoteSource: LiveProgramSource) {

    /**
     * Throws CacheException(1) for an empty list and passes a non-empty list through unchanged.
     */
    object NonEmptyCheck : g.b.c0.g_2<List<LiveStreamEntity>,List<LiveStreamEntity>>{
        override fun apply(t: List<LiveStreamEntity>): List<LiveStreamEntity> {
            if (t.isEmpty()) {
                throw CacheException(1)
            }
            return t
        }
    }

    /**
     * With refresh set, the local store is skipped. Otherwise stored streams are tried first.
     */
    fun loadChannels(params: Params): t<LiveChannelSection> {
        return (if(params.refresh){
            loadRemote()
        }else{
            loadLocal()
        })
            .n(LivestreamMapper)
    }

    // Falls back to the remote source when nothing is stored locally
    private fun loadLocal(): t<List<LiveStreamEntity>> {
        return localSource.loadStreams()
            .k{ values ->
                if(values.isEmpty()){
                    loadRemote()
                }else{
                    t.m(values)
                }
            }
    }

    /**
     * NonEmptyCheck throws on an empty remote list, so only non-empty results reach the save step
     * below.
     */
    private fun loadRemote(): t<List<LiveStreamEntity>> {
        return remoteSource.getHighlights()
            .n(NonEmptyCheck)
            .h { values ->
                if(values.isNotEmpty()) {
                    localSource.saveStreams(values)
                        .t()
                }
            }
    }


    object LivestreamMapper : g.b.c0.g_2<List<LiveStreamEntity>, LiveChannelSection> {
        override fun apply(t: List<LiveStreamEntity>): LiveChannelSection {
            return LiveChannelSection(
                "Livestreams",
                t.map {
                    LiveChannel(
                        it.streamId,
                        it.channelId,
                        it.name,
                        it.longName,
                        ImageMap.fromImages(it.images),
                        it.targetLink
                    )
                }
            )
        }
    }

    data class Params(val refresh: Boolean = false)
}
