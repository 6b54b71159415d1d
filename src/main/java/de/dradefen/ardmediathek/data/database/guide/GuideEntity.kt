/*
 * Stores one channel's guide slot for a date, keyed by channel, date and position.
 */
package de.dradefen.ardmediathek.data.database.guide

import androidx.room.Entity
import androidx.room.Ignore

@Entity(tableName = "guides", primaryKeys = ["channelId", "date", "position"])
data class GuideEntity(val channelId: String, val date: Long, val position: Int) {

    /**
     * Room neither stores nor loads this list, so callers fill it through addEntry.
     */
    @Ignore
    val entries: MutableList<GuideEntryEntity> = mutableListOf()

    fun addEntry(entry: GuideEntryEntity) {
        entries.add(entry)
    }
}
