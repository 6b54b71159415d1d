/*
 * Room access to the per-video playback history table, keyed by videoId, with blocking, Single and
 * Flowable reads and a page query ordered by last update.
 */
package de.dradefen.ardmediathek.data.database.video

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface VideoHistoryDao {

    /**
     * With IGNORE, an existing row for the same videoId is left unchanged and -1 is returned, so
     * callers can tell when they must call update instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(history: VideoHistoryEntity): Long

    @Update
    fun update(history: VideoHistoryEntity)

    /**
     * Room signals an error on this Single when no row matches, rather than emitting null.
     */
    @Query("SELECT * FROM videoHistory WHERE videoId = :id")
    fun getSingleByVideoId(id: String): Single<VideoHistoryEntity>

    /**
     * A list is used so that a missing entry shows up as an empty list, and new lists are emitted
     * when the table changes.
     */
    @Query("SELECT * FROM videoHistory WHERE videoId = :id")
    fun observeAllByVideoId(id: String): Flowable<List<VideoHistoryEntity>>

    @Query("SELECT * FROM videoHistory WHERE videoId = :id")
    fun getByVideoId(id: String): VideoHistoryEntity?

    @Query("DELETE FROM videoHistory WHERE videoId = :id")
    fun deleteByVideoId(id: String)

    /**
     * Newest updates come first; for example, limit 20 with offset 40 returns the third page of
     * 20.
     */
    @Query("SELECT * FROM videoHistory ORDER BY updateTime DESC LIMIT :limit OFFSET :offset")
    fun getPage(limit: Int, offset: Int): Single<List<VideoHistoryEntity>>

    @Query("DELETE FROM videoHistory")
    fun deleteAll()
}
