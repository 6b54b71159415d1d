/*
 * Builds the player's video description from a stored video row. The show name is passed twice,
 * the seventh argument is an empty string and the boolean flag is false. Both parameter maps are
 * copied into new HashMaps, so the player gets its own mutable copies.
 */
package app.mapper

import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import java.util.HashMap

class PlayerItemMapper {

    companion object {
        fun  toPlayerItem(video: VideoEntity): PlayerVideo {

            return PlayerVideo(
                    video.id,
                    video.title,
                    video.showName,
                    video.synopsis,
                    video.streamUrl,
                    video.streamSubtitleUrl,
                    "",
                    video.imageUrl,
                    false,
                    video.showName,
                    video.channelId,
                    video.duration,
                    HashMap(video.nielsenParams),
                    HashMap(video.atiParams))
        }
    }
}
