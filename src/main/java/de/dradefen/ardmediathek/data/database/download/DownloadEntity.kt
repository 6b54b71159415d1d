package de.dradefen.ardmediathek.data.database.download

import androidx.room.Entity
import de.dradefen.ardmediathek.data.database.DatabaseItem

/**
 * Maps to the download table that Migration7To8 creates, keyed by videoId.
 */
@Entity(tableName = "download", primaryKeys = ["videoId"])
class DownloadEntity : DatabaseItem
