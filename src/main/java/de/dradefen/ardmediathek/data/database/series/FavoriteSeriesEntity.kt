/*
 * Room row that marks a series as a favorite; insertionTime orders favorites newest first when
 * paged.
 */
package de.dradefen.ardmediathek.data.database.series

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favoriteSeries")
data class FavoriteSeriesEntity(
    @PrimaryKey val seriesId: String,
    val insertionTime: Long
)
