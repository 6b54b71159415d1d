/*
 * Generic writes that entity DAOs inherit and Room implements. REPLACE makes an insert with an
 * existing primary key overwrite that row.
 */
package de.dradefen.ardmediathek.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<T> {
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(o: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(o: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(obj: List<T>)

    @Delete
    fun delete(o: T)
}
