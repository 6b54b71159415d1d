/*
 * Adds the favoriteSeries table for version 6 and recreates the series name index.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `favoriteSeries` (`seriesId` TEXT NOT NULL, `insertionTime` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))")
        // Without IF EXISTS, this statement errors if the index is absent, which aborts the
        // migration.
        database.execSQL("DROP INDEX `index_series_name`")
        database.execSQL("CREATE INDEX `index_series_name` ON `series` (`name`)")
    }
}
