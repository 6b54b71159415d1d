/*
 * Wipes every table of the given app database by handing clearAllTables to
 * DatabaseHelper.runAsync.
 */
package app

import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper

class CacheClearer(private val database: AppDatabase) {

    fun clearCache() {
        DatabaseHelper.runAsync { database.clearAllTables() }
    }
}
