/*
 * Room queries for page rows, where one name can have one row per channel.
 */
package de.dradefen.ardmediathek.data.database.page

import androidx.room.Dao
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Single

@Dao
interface PageDao : BaseDao<PageEntity> {
    /**
     * The Single fails instead of emitting when no row matches both name and channel.
     */
    @Query("SELECT * FROM page WHERE name =:name AND channel =:channel")
    fun findByNameAndChannel(name: String, channel: String): Single<PageEntity>

    @Query("SELECT * FROM page WHERE name =:name")
    fun findByName(name: String): List<PageEntity>

    /**
     * Removes the rows for this name on every channel.
     */
    @Query("DELETE FROM page WHERE name =:name")
    fun deleteByName(name: String)
}
