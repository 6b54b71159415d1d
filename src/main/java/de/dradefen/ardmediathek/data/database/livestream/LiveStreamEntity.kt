/*
 * Defines the Room row for a livestream, with an index on channelId for lookups by channel.
 */
package de.dradefen.ardmediathek.data.database.livestream

import androidx.room.Entity
import androidx.room.Index
import de.dradefen.ardmediathek.data.database.DatabaseItem

@Entity(
    tableName = "livestreams",
    primaryKeys = ["id"],
    indices = [Index("channelId")]
)
data class LiveStreamEntity(
    val id: String,
    val channelId: String,
    val images: Map<String, String>,
    val position: Int,
    val name: String,
    val longName: String,
    val targetLink: String
) : DatabaseItem {
    override fun getDatabaseId() = id
    /**
     * Returns false for any other DatabaseItem type; otherwise it is data-class equality over all
     * seven fields.
     */
    override fun isContentEqual(other: DatabaseItem): Boolean {
        return if (other !is LiveStreamEntity) {
            false
        } else {
            other == this
        }
    }
}
