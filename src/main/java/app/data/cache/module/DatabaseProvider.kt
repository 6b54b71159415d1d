/*
 * Builds the Room database and opens the preferences file that sits beside it. The database is
 * opened under a fixed name with its stepwise migrations registered. When caching is off, all
 * tables are cleared right after the build, so data stored in an earlier run is not reused.
 */
package app.data.cache.module

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.migration.Migration10To11
import de.dradefen.ardmediathek.data.database.migration.Migration5To6
import de.dradefen.ardmediathek.data.database.migration.Migration6To7
import de.dradefen.ardmediathek.data.database.migration.Migration7To8
import de.dradefen.ardmediathek.data.database.migration.Migration8To9
import de.dradefen.ardmediathek.data.database.migration.Migration9To10

class DatabaseProvider(
    private val context: Context,
    private val cacheEnabled: Boolean
) {

    /**
     * Migrations chain from version 5 to 11. A start version with no path, such as one below 5,
     * falls back to destructive migration, which drops and recreates the tables and loses their
     * data.
     */
    fun buildDatabase(): AppDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "ard_db"
        )
            .addMigrations(Migration5To6())
            .addMigrations(Migration6To7())
            .addMigrations(Migration7To8())
            .addMigrations(Migration8To9())
            .addMigrations(Migration9To10())
            .addMigrations(Migration10To11())
            .fallbackToDestructiveMigration()
            .build()
            .also {
                // Without caching, every start begins with empty tables
                if (!cacheEnabled) {
                    // it is the freshly built instance, so the clear targets the same database the
                    // caller receives.
                    DatabaseHelper.runAsync {
                        it.clearAllTables()
                    }
                }
            }

    /**
     * MODE_PRIVATE keeps the file private to this app, and every call opens the same named file.
     */
    fun getDatabasePreferences(): SharedPreferences =
        context.getSharedPreferences("database_preferences", Context.MODE_PRIVATE)

    companion object
}
