/*
 * Converts between stored entities and view models, in both directions. Video rows become a
 * VideoModel with a single 16x9 image. Live rows become either the full LiveVideoModel or the
 * shorter LiveNextVideoModel, with null strings replaced by empty ones. A VideoModel can also go
 * back into a TeaserEntity of type "ondemand", which ContentMapper.toContent later sends back
 * through toPosterContent.
 */
package app.mapper

import app.model.Image
import app.model.ImageMap
import app.video.model.VideoModel
import app.livevideo.LiveVideoEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import live.model.LiveNextVideoModel
import live.model.LiveVideoModel
import java.util.Date

class EntityMapper {

    companion object {
        fun toOndemandEntity(videoEntity: VideoEntity): VideoModel {
            val images = ImageMap()
            // The video row carries only one image URL, so the map gets just the "aspect16x9" key.
            images.addImage(Image("aspect16x9", videoEntity.imageUrl))

            // The medium title slot is left empty and the synopsis fills the description slot.
            // Subtitles count as present when the subtitle URL is non-empty, so an empty URL gives
            // false.
            return VideoModel(
                    videoEntity.id,
                    images,
                    videoEntity.title,
                    "",
                    videoEntity.showName,
                    videoEntity.synopsis,
                    videoEntity.channelId,
                    videoEntity.duration,
                    videoEntity.broadcastDate,
                    videoEntity.expirationDate,
                    videoEntity.streamSubtitleUrl.isNotEmpty(),
                    videoEntity.targetLink
            )
        }

        /**
         * Newlines and tabs are deleted without inserting spaces, so "a\nb" becomes "ab".
         * Millisecond times become Date instances, and null text fields become empty strings.
         */
        fun toEventInfo(video: LiveVideoEntity): LiveVideoModel {
            return LiveVideoModel(
                    video.videoId.orEmpty(),
                    video.channelId.orEmpty(),
                    video.channelName.orEmpty(),
                    video.title.orEmpty(),
                    video.subtitle.orEmpty(),
                    Date(video.startTimeInMillis),
                    Date(video.endTimeInMillis),
                    video.imageUrl.orEmpty(),
                    video.description.orEmpty().replace("\n", "").replace("\t", "")
            )
        }

        fun toEventSummary(video: LiveVideoEntity): LiveNextVideoModel {
            // Takes the same fields as toEventInfo except the subtitle and the description, and
            // the start and end milliseconds become Date instances in the same way.
            return LiveNextVideoModel(
                    video.videoId.orEmpty(),
                    video.channelId.orEmpty(),
                    video.channelName.orEmpty(),
                    video.title.orEmpty(),
                    Date(video.startTimeInMillis),
                    Date(video.endTimeInMillis),
                    video.imageUrl.orEmpty()
            )
        }

        fun toDatabaseEntity(item: VideoModel): TeaserEntity {
            // The medium title fills two slots in a row. The "ondemand" type makes
            // ContentMapper.toContent route this row to toPosterContent when it is read back.
            // Images are flattened by MapConverter into a key-to-URL map for storage.
            return TeaserEntity(
                item.id,
                "",
                item.shortTitle,
                item.mediumTitle,
                item.mediumTitle,
                "ondemand",
                MapConverter.toStringMap(item.images),
                item.duration,
                item.expireDate,
                item.showName,
                item.hasSubtitles,
                item.channel,
                item.broadcastDate,
                targetLink = item.targetLink)
        }
    }
}
