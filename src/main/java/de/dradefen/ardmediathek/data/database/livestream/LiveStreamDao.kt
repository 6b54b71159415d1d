/*
 * Declares Room read queries for the livestreams table.
 */
package de.dradefen.ardmediathek.data.database.livestream

import androidx.room.Dao
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Single

@Dao
interface LiveStreamDao : BaseDao<LiveStreamEntity> {

    /**
     * A Single emits one position-ordered snapshot and does not follow later changes.
     */
    @Query("SELECT * FROM livestreams ORDER BY position")
    fun observeLiveStreams(): Single<List<LiveStreamEntity>>

    /**
     * Runs synchronously, and its order is unspecified without ORDER BY.
     */
    @Query("SELECT * FROM livestreams")
    fun getAllLiveStreams(): List<LiveStreamEntity>
}
