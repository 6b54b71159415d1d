/*
 * Stores one broadcast row of a channel's programme guide for a given date.
 */
package de.dradefen.ardmediathek.data.database.guide

import androidx.room.Entity

/**
 * Because of the composite key, the same id on another channel or date is a separate row.
 */
@Entity(
    tableName = "guideEntry",
    primaryKeys = ["id", "channel", "date"]
)
data class GuideEntryEntity(
    val id: String,
    val channel: String,
    val date: Long,
    val broadcastTime: Long,
    val title: String,
    val showName: String,
    val images: Map<String, String> = mapOf(),
    val clips: Int = 0
)
