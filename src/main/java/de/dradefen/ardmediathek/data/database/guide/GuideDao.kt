/*
 * Declares Room queries over the guides and guideEntry tables, all keyed by a Long date.
 */
package de.dradefen.ardmediathek.data.database.guide

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface GuideDao : BaseDao<GuideEntryEntity> {

    /**
     * Same query as observeGuidesByDate, but it emits one snapshot instead of re-emitting on table
     * changes.
     */
    @Query("SELECT * FROM guides WHERE date =:date ORDER BY position ASC")
    fun getGuidesByDate(date: Long): Single<List<GuideEntity>>

    @Query("SELECT * FROM guideEntry WHERE channel =:channel AND date =:date ORDER BY broadcastTime ASC")
    fun getGuideEntriesByChannelAndDate(channel: String, date: Long): List<GuideEntryEntity>

    @Query("SELECT * FROM guides WHERE date =:date ORDER BY position ASC")
    fun observeGuidesByDate(date: Long): Flowable<List<GuideEntity>>

    /**
     * The strict less-than keeps entries on the given date and deletes only older ones;
     * deleteGuidesBeforeDate works the same way on guides.
     */
    @Query("DELETE FROM guideEntry WHERE date <:date")
    fun deleteGuideEntriesBeforeDate(date: Long)

    @Query("DELETE FROM guides WHERE date <:date")
    fun deleteGuidesBeforeDate(date: Long)

    @Query("DELETE FROM guides WHERE date =:date")
    fun deleteGuidesByDate(date: Long)

    @Query("DELETE FROM guideEntry WHERE date =:date")
    fun deleteGuideEntriesForDate(date: Long)

    /**
     * REPLACE means a guide with the same channelId, date and position overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGuide(guide: GuideEntity)
}
