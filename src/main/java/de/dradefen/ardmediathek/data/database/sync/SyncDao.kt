/*
 * Room queries that look up or delete sync rows by content id and content type.
 */
package de.dradefen.ardmediathek.data.database.sync

import androidx.room.Dao
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao

@Dao
interface SyncDao : BaseDao<SyncEntity> {
    /**
     * Because contentId and contentType form the primary key, the list holds at most one row, and
     * only if its syncType equals the given value, 0 by default.
     */
    @Query("SELECT * FROM sync WHERE contentId = :contentId AND contentType = :contentType AND syncType = :modificationType")
    fun findInsertionContent(
        contentId: String,
        contentType: String,
        modificationType: Int = 0
    ): List<SyncEntity>

    /**
     * Same lookup as above, with syncType 2 as the default.
     */
    @Query("SELECT * FROM sync WHERE contentId = :contentId AND contentType = :contentType AND syncType = :modificationType")
    fun findRemovalContent(
        contentId: String,
        contentType: String,
        modificationType: Int = 2
    ): List<SyncEntity>

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM sync WHERE contentType =:contentType")
    fun deleteByContentType(contentType: String): Int

    @Query("DELETE FROM sync WHERE contentId = :contentId AND contentType = :contentType")
    fun deleteByContent(contentId: String, contentType: String): Int
}
