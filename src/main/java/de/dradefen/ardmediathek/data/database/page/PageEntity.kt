/*
 * Room row for a page, keyed by name and channel together.
 */
package de.dradefen.ardmediathek.data.database.page

import androidx.room.Entity

@Entity(
    tableName = "page",
    primaryKeys = ["name", "channel"]
)
data class PageEntity(
    val name: String,
    val channel: String,
    val tracking: Map<String, Any>
) {
    companion object {
        /**
         * Returns a blank entity with no tracking entries.
         */
        fun empty() = PageEntity("", "", emptyMap())
    }
}
