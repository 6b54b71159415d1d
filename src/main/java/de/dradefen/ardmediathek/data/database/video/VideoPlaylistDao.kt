/*
 * Room access to the playlist table, keyed by videoId, with inserts that skip duplicates,
 * observation of a single video's entry and paging by insertion time.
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
interface VideoPlaylistDao {

    /**
     * A videoId that is already in the playlist is not inserted again and the call returns -1, so
     * the original insertionTime stays.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(playlist: VideoPlaylistEntity): Long

    @Update
    fun update(playlist: VideoPlaylistEntity)

    /**
     * Emits an empty list when the video is not in the playlist, and a new list after each change
     * to the table.
     */
    @Query("SELECT * FROM videoPlaylist WHERE videoId = :id")
    fun observeByVideoId(id: String): Flowable<List<VideoPlaylistEntity>>

    @Query("SELECT * FROM videoPlaylist WHERE videoId = :id")
    fun getByVideoId(id: String): VideoPlaylistEntity?

    @Query("DELETE FROM videoPlaylist WHERE videoId = :id")
    fun deleteByVideoId(id: String)

    /**
     * Most recently inserted first; offset counts rows, so the third page of 10 uses offset 20.
     */
    @Query("SELECT * FROM videoPlaylist ORDER BY insertionTime DESC LIMIT :limit OFFSET :offset")
    fun getPage(limit: Int, offset: Int): Single<List<VideoPlaylistEntity>>

    @Query("DELETE FROM videoPlaylist")
    fun deleteAll()
}
