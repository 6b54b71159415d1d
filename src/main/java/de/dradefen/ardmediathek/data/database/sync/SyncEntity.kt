/*
 * Room row that records a sync type and timestamp, with exactly one row per content id and type
 * pair.
 */
package de.dradefen.ardmediathek.data.database.sync

import androidx.room.Entity

@Entity(
    tableName = "sync",
    primaryKeys = ["contentId", "contentType"]
)
data class SyncEntity(
    val contentId: String,
    val contentType: String,
    val syncType: Int,
    val insertionTimestamp: Long
) {
    companion object
}
