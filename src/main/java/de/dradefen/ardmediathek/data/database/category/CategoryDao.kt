/*
 * Room DAO for the categories table, with only BaseDao's replace-on-conflict writes.
 */
package de.dradefen.ardmediathek.data.database.category

import androidx.room.Dao
import de.dradefen.ardmediathek.data.database.BaseDao

@Dao
interface CategoryDao : BaseDao<CategoryEntity>
