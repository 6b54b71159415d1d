/*
 * Room access to the cached video table: id lookups, replacing inserts, deletion by id and counts.
 * Two queries join to the download table to find or count videos that have no download row.
 */
package de.dradefen.ardmediathek.data.database.video

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface VideoDao {
    @Query("SELECT * FROM video WHERE id = :videoId")
    fun getVideo(videoId: String): Single<VideoEntity>

    /**
     * On a duplicate id the stored row is overwritten instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(video: VideoEntity)

    /**
     * The outer join keeps videos with no download row, where download.videoId is null; ascending
     * cachedTime picks the earliest cached one, and the result is null if every video has a
     * download or the table is empty.
     */
    @Query("SELECT * FROM video LEFT OUTER JOIN download ON video.id = download.videoId WHERE download.videoId IS NULL ORDER BY cachedTime ASC LIMIT 1")
    fun getOldestNotDownloaded(): VideoEntity?

    @Query("DELETE FROM video WHERE id = :videoId")
    fun deleteById(videoId: String)

    @Query("SELECT COUNT(*) FROM video LEFT OUTER JOIN download ON video.id = download.videoId WHERE download.videoId IS NULL")
    fun countNotDownloaded(): Int

    @Query("SELECT COUNT(*) FROM video")
    fun countAll(): Int
}
