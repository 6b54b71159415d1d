/*
 * Room row that marks a video as part of the playlist and records when it was added.
 */
package de.dradefen.ardmediathek.data.database.video

import androidx.room.Entity
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(tableName = "videoPlaylist", primaryKeys = ["videoId"])
data class VideoPlaylistEntity(
    val videoId: String,
    val insertionTime: Long
) : DatabaseItem {

    override fun getDatabaseId(): String =
        videoId

    /**
     * Only videoId is compared, so the same video with a different insertionTime counts as
     * unchanged content.
     */
    override fun isContentEqual(other: DatabaseItem): Boolean {
        if (other !is VideoPlaylistEntity) return false
        return other.videoId == videoId
    }
}
