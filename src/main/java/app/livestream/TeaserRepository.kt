/*
 * Fetches the videos live now at the requested image size and maps each one through
 * EntityMapper.toEventInfo into a single section titled "Livestreams", keeping the source order.
 */
package app.livestream

import app.data.livestream.LiveProgramSource
import app.livevideo.LiveVideoEntity
import app.mapper.EntityMapper
import io.reactivex.Single
import live.model.LiveVideoSection

class TeaserRepository(private val remoteSource: LiveProgramSource) {

    fun loadTeasers(params: Params): Single<LiveVideoSection> {
        return remoteSource.getLiveNow(params.imageSize).map(TeaserMapper)
    }

    object TeaserMapper : io.reactivex.functions.Function<List<LiveVideoEntity>, LiveVideoSection> {
        override fun apply(t: List<LiveVideoEntity>): LiveVideoSection {
            return LiveVideoSection(
                "Livestreams",
                ArrayList(t.map {
                    EntityMapper.toEventInfo(it)
                })
            )
        }
    }

    /**
     * imageSize is passed unchanged to getLiveNow.
     */
    data class Params(val imageSize: Int)
}
