/*
 * Adds the livestreams table and its channelId index for version 6 to 7, matching
 * LiveStreamEntity's key and index without its later targetLink column.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `livestreams` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `images` TEXT NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `longName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        database.execSQL("CREATE INDEX `index_livestreams_channelId` ON `livestreams` (`channelId`)")
    }
}
