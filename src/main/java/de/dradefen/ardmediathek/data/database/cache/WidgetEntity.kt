/*
 * Room row for one cached widget: only the properties without @Ignore become columns of the widget
 * table, while description, images, teasers and the rest exist only on the in-memory object.
 */
package de.dradefen.ardmediathek.data.database.cache

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import de.dradefen.ardmediathek.data.database.DatabaseItem
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

@Entity(tableName = "widget")
data class WidgetEntity(
    @PrimaryKey
    var id: String,
    var position: Int,
    var title: String,
    var type: String,
    var page: String,
    var channel: String,
    var titleVisible: Boolean  = true,
    @Ignore
    val description: String? = null,
    @Ignore
    val images: Map<String, String>? = null,
    @Ignore
    var teasers: List<TeaserEntity>,
    @Ignore
    val personalized: Boolean,
    @Ignore
    val compilationType: String
    ): DatabaseItem {

    companion object {}

    constructor():this("", 0, "",  "", "", "", true,  ""
        , mutableMapOf(), emptyList(), false, "")

    override fun getDatabaseId(): String = id

    /**
     * Data-class equality, so every constructor property must match, including the ignored teasers
     * and images.
     */
    override fun isContentEqual(other: DatabaseItem): Boolean = this == other


}
