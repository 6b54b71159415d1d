/*
 * Adds a NOT NULL titleVisible flag to widget, defaulting to 1 for existing rows.
 */
package de.dradefen.ardmediathek.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `widget` ADD titleVisible INTEGER NOT NULL DEFAULT(1);")
    }
}
