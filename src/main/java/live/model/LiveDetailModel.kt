/*
 * Holds a player video, its regional channels, an optional nowPlaying video and the upcoming ones,
 * keyed by the player video's content id.
 */
package live.model

import app.common.DisplayItem
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

data class LiveDetailModel(val playerVideo: PlayerVideo,
                           val regionalChannels: List<LiveChannel>,
                           val nowPlaying: LiveVideoModel?,
                           val nextVideos: List<LiveNextVideoModel>
) : DisplayItem {

    override fun getKey(): String {
        return playerVideo.contentId
    }

}
