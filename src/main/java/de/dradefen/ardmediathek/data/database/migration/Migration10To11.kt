/*
 * Upgrades the schema from version 10 to 11 by rebuilding the series and teaser tables. Each table
 * gets the same sequence: create a new table, copy rows, drop the old table, rename the new one
 * and recreate its index. SQLite's ALTER TABLE cannot change column sets or constraints in place,
 * which is why the copy is needed. Only the columns named in each INSERT survive. For series, that
 * means any other columns, such as targetLink from version 10, are dropped.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration10To11 : Migration(10, 11) {

    /**
     * The new series table keeps six NOT NULL columns with id as the sole primary key.
     */
    private fun migrateSeriesTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_series` " +
                    "(`id` TEXT NOT NULL PRIMARY KEY, " +
                    "`channel` TEXT NOT NULL, " +
                    "`image` TEXT NOT NULL, " +
                    "`letter` TEXT NOT NULL," +
                    "`synopsis` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL ) "
        )
        // The column lists are matched by name, so their order differs from the CREATE statement
        // without harm.
        database.execSQL(
            "INSERT INTO new_series (" +
                    "id, channel, " +
                    "image, letter, " +
                    "name, synopsis) " +
                    "SELECT id, channel, " +
                    "image, letter, " +
                    "name, synopsis " +
                    "FROM series"
        )
        // The old table must be dropped before the rename, because renaming to an existing table
        // name fails.
        database.execSQL("DROP TABLE series")
        database.execSQL("ALTER TABLE new_series " +
                "RENAME TO series")
        // Dropping the old table also dropped its index, so it is recreated on the renamed table.
        database.execSQL(
            "CREATE INDEX index_series_name " +
                    "ON series (name)"
        )
    }

    private fun migrateTeaserTable(database: SupportSQLiteDatabase) {
        // Both columns are added to the old table first so that the later SELECT can read them;
        // existing rows get an empty targetLink.
        database.execSQL(
            "ALTER TABLE 'teaser' " +
                    "ADD COLUMN 'targetLink' TEXT NOT NULL " +
                    "DEFAULT \"\" "
        )
        // The column is added as nullable, but DEFAULT 1 fills existing rows, so they still
        // satisfy the NOT NULL column in new_teaser.
        database.execSQL(
            "ALTER TABLE 'teaser' " +
                    "ADD COLUMN 'titleVisible' INTEGER " +
                    "DEFAULT 1 "
        )
        // The rebuilt table has a composite key of id and widgetId and makes every column NOT
        // NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `new_teaser` " +
                    "(`id` TEXT NOT NULL, " +
                    "`widgetId` TEXT NOT NULL, " +
                    "`images` TEXT NOT NULL, " +
                    "`broadcastedOn` INTEGER NOT NULL, " +
                    "`seriesName` TEXT NOT NULL, " +
                    "`channel` TEXT NOT NULL, " +
                    "`titleVisible` INTEGER NOT NULL, " +
                    "`widgetPosition` INTEGER NOT NULL, " +
                    "`shortTitle` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`availableTo` INTEGER NOT NULL, " +
                    "`duration` INTEGER NOT NULL, " +
                    "`subtitled` INTEGER NOT NULL, " +
                    "`targetLink` TEXT NOT NULL, " +
                    "`mediumTitle` TEXT NOT NULL, " +
                    "`numberOfClips` INTEGER NOT NULL, " +
                    " `longTitle` TEXT NOT NULL," +
                    "PRIMARY KEY(`id`, " +
                    "`widgetId`) " +
                    " )"
        )
        // The copy omits targetUrl, which was added in version 10, so that column disappears after
        // the rebuild.
        database.execSQL("INSERT INTO new_teaser (" +
                "id, widgetId, " +
                "images, broadcastedOn, " +
                "seriesName, channel, " +
                "titleVisible, " +
                "widgetPosition, " +
                "shortTitle, type, " +
                "availableTo, duration, " +
                "subtitled, targetLink, " +
                "mediumTitle, numberOfClips, " +
                "longTitle" +
                "  ) SELECT id, widgetId, " +
                "images, broadcastedOn, " +
                "seriesName, channel, " +
                "titleVisible, " +
                "widgetPosition, " +
                "shortTitle, type, " +
                "availableTo, duration, " +
                "subtitled, targetLink, " +
                "mediumTitle, numberOfClips, " +
                "longTitle FROM teaser")
        // The drop and rename follow the same order as for series, and the index on seriesName is
        // recreated afterwards.
        database.execSQL("DROP TABLE teaser")
        database.execSQL("ALTER TABLE new_teaser " +
                "RENAME TO teaser")
        database.execSQL(
            "CREATE INDEX index_teaser_seriesName " +
                    "ON teaser (seriesName)"
        )
    }

    /**
     * Series is migrated first; the two rebuilds touch different tables and do not depend on each
     * other.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        migrateSeriesTable(database)
        migrateTeaserTable(database)
    }
}
