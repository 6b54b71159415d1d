/*
 * Room row for a category, whose value equality over all fields drives change detection in
 * DatabaseSync.
 */
package de.dradefen.ardmediathek.data.database.category

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import de.dradefen.ardmediathek.data.database.DatabaseItem

/**
 * Names are unique. With BaseDao's REPLACE, inserting a new id under an existing name deletes the
 * old row first.
 */
@Entity(tableName = "categories", indices = arrayOf(Index(value = arrayOf("name"), unique = true)))
class CategoryEntity : DatabaseItem {
	@PrimaryKey
	var id: String = ""
	var name: String? = null
	var image: String? = null
	var position: Int = 0

    override fun getDatabaseId() = id
    // Delegates to equals, so a change in name, image or position makes sync issue an update.
    override fun isContentEqual(other: DatabaseItem) = this == other

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (image != other.image) return false
        if (position != other.position) return false

        return true
    }

    // Combines the same four fields as equals, so equal entities hash alike.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "CategoryEntity(id=$id, name=$name, image=$image, position=$position)"
    }
}
