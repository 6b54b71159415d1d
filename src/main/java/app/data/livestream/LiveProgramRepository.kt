/*
 * Fetches live program data from the live and editorial APIs and turns it into app entities.
 * Now-playing and per-channel event results both pass through toProgramEntry, which drops programs
 * with missing or invalid times. Highlights go through WidgetMapper instead. Each public method
 * returns a Single that maps the API result once it arrives.
 */
package app.data.livestream

import app.ChannelRegistry
import app.api.EditorialApi
import app.api.LiveApi
import app.livevideo.LiveVideoEntity
import app.network.toSingle
import app.util.time.DateUtils
import de.dradefen.ardmediathek.api.model.ard.page.HighlightsPage
import de.dradefen.ardmediathek.api.model.ard.program.LiveEventResult
import de.dradefen.ardmediathek.api.model.ard.program.LiveNowResult
import de.dradefen.ardmediathek.api.model.ard.program.LiveProgram
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import io.reactivex.functions.Function
import io.reactivex.Single

class LiveProgramRepository(
    private val liveService: LiveApi,
    private val pageService: EditorialApi
) : LiveProgramSource {

    /**
     * Keeps only the programs listed under channelId and ignores programs keyed under other
     * channels; an absent key yields an empty list.
     */
    private fun collectEvents(channelId: String, result: LiveEventResult): List<LiveVideoEntity> {
        val events = ArrayList<LiveVideoEntity>()
        for (currentChannelId in result.events.keys) {
            if (currentChannelId != channelId) continue
            val programs = result.events[currentChannelId]!!
            for (program in programs) {
                val entry = toProgramEntry(program)
                if (entry != null) events.add(entry)
            }
        }
        return events
    }

    private fun collectLiveNow(result: LiveNowResult): List<LiveVideoEntity> {
        val liveVideos = ArrayList<LiveVideoEntity>()
        for (channelId in result.events.keys) {
            val channel = result.events[channelId]!!
            // At most one entry per channel: only the program running now is taken, never the
            // following ones.
            val entry = toProgramEntry(channel.now ?: continue)
            if (entry != null) liveVideos.add(entry)
        }
        return liveVideos
    }

    private fun toProgramEntry(program: LiveProgram): LiveVideoEntity? {
        // Returns null, so the program is skipped, when either time is missing or DateUtils cannot
        // parse it.
        val startTime = DateUtils.parseUtcMillis(program.startTime ?: return null) ?: return null
        val endTime = DateUtils.parseUtcMillis(program.endTime ?: return null) ?: return null
        // A zero or negative duration is rejected, e.g. start 1000 and end 1000 gives null.
        if (endTime <= startTime) return null
        // Unlike missing times, a missing channel or mediathekId is not skipped: the non-null
        // assertion throws, which fails the Single that maps the whole result.
        val remoteChannelId = program.channel!!.mediathekId!!
        // videoId keeps the remote channel id. channelId prefers the registry name and falls back to
        // the remote id when the registry has none.
        val channelName = ChannelRegistry.getStationForChannelId(remoteChannelId)
        return LiveVideoEntity(
            videoId = remoteChannelId,
            channelId = channelName ?: remoteChannelId,
            channelName = program.channel!!.name,
            title = program.title,
            subtitle = program.subtitle,
            startTimeInMillis = startTime,
            endTimeInMillis = endTime,
            imageUrl = program.imageUrl,
            description = program.summary ?: ""
        )
    }

    /**
     * limit is only passed to the API; collectLiveNow does not cap the list any further.
     */
    override fun getLiveNow(limit: Int): Single<List<LiveVideoEntity>> {
        return toSingle(liveService.loadLiveNow(limit))
            .map { result: LiveNowResult -> this.collectLiveNow(result) }
    }

    override fun getHighlights(): Single<List<LiveStreamEntity>> {
        // The home page is requested with the fixed argument "ard"; getHighlights takes no
        // channel.
        return toSingle(pageService.fetchHome("ard"))
            .map(HighlightsMapper)
    }

    override fun getLiveEvents(channelId: String, limit: Int): Single<List<LiveVideoEntity>> {
        return toSingle(liveService.loadLiveEvent(channelId, limit))
            .map { result: LiveEventResult -> collectEvents(channelId, result) }
    }

    /**
     * Reuses WidgetMapper to pull live teasers out of the page widgets as LiveStreamEntity items.
     */
    private object HighlightsMapper : Function<HighlightsPage, List<LiveStreamEntity>> {
        override fun apply(highlightsPage: HighlightsPage): List<LiveStreamEntity> {
            return WidgetMapper.collectLiveTeasers(highlightsPage.widgets)
        }
    }

}
