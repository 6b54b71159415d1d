/*
 * Room row that stores the last playback position and update time for each videoId.
 */
package de.dradefen.ardmediathek.data.database.video

import androidx.room.Entity
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(tableName = "videoHistory", primaryKeys = ["videoId"])
data class VideoHistoryEntity(
    val videoId: String,
    val lastPosition: Long,
    val updateTime: Long
) : DatabaseItem {

    override fun getDatabaseId(): String =
        videoId

    /**
     * updateTime is left out of this comparison, so two entries that differ only in their update
     * time count as equal content.
     */
    override fun isContentEqual(other: DatabaseItem): Boolean {
        if (other !is VideoHistoryEntity) return false
        return other.videoId == videoId && other.lastPosition == lastPosition
    }
}
