/*
 * Room row for one teaser as placed in one widget, so the same teaser id can be stored once per
 * widget.
 */
package de.dradefen.ardmediathek.data.database.teaser

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(tableName = "teaser", primaryKeys = ["id", "widgetId"], indices = [Index("seriesName")])
data class TeaserEntity(
    val id: String,
    val widgetId: String = "",
    val shortTitle: String,
    val mediumTitle: String,
    val longTitle: String,
    val type: String,
    var images: Map<String, String>,
    val duration: Long = 0L,
    val availableTo: Long = 0L,
    val seriesName: String,
    val subtitled: Boolean = false,
    val channel: String,
    val broadcastedOn: Long = 0L,
    val numberOfClips: Int = 0,
    val widgetPosition: Int = 0,
    val targetLink: String,
    val titleVisible: Boolean = true
) : DatabaseItem {

    /**
     * rowId is not stored by Room and is not a constructor property, so the data-class equals
     * ignores it.
     */
    @Ignore
    var rowId = 0L

    override fun getDatabaseId(): String = id

    override fun isContentEqual(other: DatabaseItem): Boolean {
        if (other !is TeaserEntity) return false
        // Because equals skips rowId, it is compared here; two rows with equal fields but rowIds 1
        // and 2 are not content-equal.
        return other == this && other.rowId == rowId
    }
}
