/*
 * Creates the download and video tables for version 7 to 8. The download columns mirror
 * DownloadEntity, with videoId as the primary key.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `download` (`videoId` TEXT NOT NULL, `insertionTime` INTEGER NOT NULL, `expirationTime` INTEGER NOT NULL, `filesize` INTEGER NOT NULL, PRIMARY KEY(`videoId`))")
        // The video table keys on id and stores stream, metadata and rating fields, plus a
        // cachedTime column, all NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `streamSubtitleUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `showName` TEXT NOT NULL, `synopsis` TEXT NOT NULL, `duration` INTEGER NOT NULL, `broadcastDate` INTEGER NOT NULL, `expirationDate` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `nielsenParams` TEXT NOT NULL, `atiParams` TEXT NOT NULL, `geoBlocked` INTEGER NOT NULL, `contentRatingLocked` INTEGER NOT NULL, `contentRating` TEXT NOT NULL, `cachedTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
