package app.data.livestream

import app.livevideo.LiveVideoEntity
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import g.b.t

interface LiveProgramSource {
    fun getLiveNow(limit: Int): t<List<LiveVideoEntity>>

    fun getHighlights(): t<List<LiveStreamEntity>>

    /**
     * In LiveProgramRepository, only programs listed under channelId are returned.
     */
    fun getLiveEvents(channelId: String, limit: Int): t<List<LiveVideoEntity>>
}
