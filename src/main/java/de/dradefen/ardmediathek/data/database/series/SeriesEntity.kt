/*
 * Room row for a series, indexed by name. As a DatabaseItem, its identity is the id and its
 * content equality is full data-class equality.
 */
package de.dradefen.ardmediathek.data.database.series

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(
    tableName = "series",
    indices = [Index(value = ["name"])]
)
data class SeriesEntity(
    @PrimaryKey
    val id: String,
    val channel: String,
    val name: String,
    val image: String,
    val letter: String,
    val synopsis: String
) : DatabaseItem {
    init {
        // Creates a list that is never used.
        ArrayList<Any>()
    }

    override fun getDatabaseId() = id

    /**
     * Any differing field, including synopsis or image, makes the content unequal.
     */
    override fun isContentEqual(other: DatabaseItem) = this == other
}
