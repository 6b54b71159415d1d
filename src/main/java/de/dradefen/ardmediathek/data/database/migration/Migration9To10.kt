/*
 * Adds the sync table keyed by contentId and contentType, and adds link columns to four existing
 * tables.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `sync` (`contentId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `syncType` INTEGER NOT NULL, `insertionTimestamp` INTEGER NOT NULL, PRIMARY KEY(`contentId`, `contentType`))")

        // SQLite refuses to add a NOT NULL column without a default, so the empty-string default
        // fills existing rows.
        database.execSQL("ALTER TABLE 'video' " +
                "ADD COLUMN 'targetLink' TEXT NOT NULL " +
                "DEFAULT \"\" ")
        database.execSQL("ALTER TABLE 'series' " +
                "ADD COLUMN 'targetLink' TEXT NOT NULL " +
                "DEFAULT \"\" ")
        database.execSQL("ALTER TABLE 'livestreams' " +
                "ADD COLUMN 'targetLink' TEXT NOT NULL " +
                "DEFAULT \"\" ")
        // The teaser column is named targetUrl, unlike the targetLink columns on the other three
        // tables.
        database.execSQL("ALTER TABLE 'teaser' " +
                "ADD COLUMN 'targetUrl' TEXT NOT NULL " +
                "DEFAULT \"\" ")
    }
}
