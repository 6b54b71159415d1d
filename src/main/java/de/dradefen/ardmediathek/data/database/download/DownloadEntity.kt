/*
 * Defines the Room row for the download table: one row per video id, with its insertion and
 * expiration times and file size.
 */
package de.dradefen.ardmediathek.data.database.download

import androidx.room.Entity
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(tableName = "download", primaryKeys = ["videoId"])
data class DownloadEntity(
    val videoId: String,
    val insertionTime: Long,
    val expirationTime: Long,
    val filesize: Long
) : DatabaseItem {

    override fun getDatabaseId(): String = videoId

    /**
     * Data-class equality, so rows match only when all four fields are equal.
     */
    override fun isContentEqual(other: DatabaseItem) = this == other
}
