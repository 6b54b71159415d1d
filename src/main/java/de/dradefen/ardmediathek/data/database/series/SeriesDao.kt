/*
 * Room queries for cached series and for favorite markers, which sit in a separate favoriteSeries
 * table keyed by series id.
 */
package de.dradefen.ardmediathek.data.database.series

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface SeriesDao : BaseDao<SeriesEntity> {
    /**
     * Sorting ignores case, so "abc" comes before "Bcd".
     */
    @Query("SELECT * FROM series WHERE channel =:channelId ORDER BY name COLLATE NOCASE")
    fun findByChannel(channelId: String): List<SeriesEntity>

    /**
     * The Single delivers one snapshot of the list, not later changes.
     */
    @Query("SELECT * FROM series WHERE channel =:channelId ORDER BY name COLLATE NOCASE")
    fun observeByChannel(channelId: String): Single<List<SeriesEntity>>

    @Query("SELECT * FROM series ORDER BY name COLLATE NOCASE")
    fun observeAll(): Single<List<SeriesEntity>>

    @Query("SELECT * FROM series ORDER BY name COLLATE NOCASE")
    fun getAll(): List<SeriesEntity>

    @Query("SELECT * FROM series WHERE name = :name AND channel = :channelId")
    fun findByNameAndChannel(name: String, channelId: String): Single<SeriesEntity>

    /**
     * Returns null when no series has this id, while the Single from findById fails instead.
     */
    @Query("SELECT * FROM series WHERE id = :id")
    operator fun get(id: String): SeriesEntity?

    @Query("SELECT * FROM series WHERE id = :id")
    fun findById(id: String): Single<SeriesEntity>

    /**
     * Room re-emits this Flowable whenever favoriteSeries changes; an empty list means this id is
     * not marked.
     */
    @Query("SELECT * FROM favoriteSeries WHERE seriesId =:id")
    fun observeFavorites(id: String): Flowable<List<FavoriteSeriesEntity>>

    /**
     * Inserting a seriesId that already exists replaces its row and refreshes insertionTime.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFavorite(entity: FavoriteSeriesEntity)

    @Query("DELETE FROM favoriteSeries WHERE seriesId =:id")
    fun deleteFavorite(id: String)

    /**
     * Newest first; with limit 20 and offset 40 this returns favorites 41 to 60.
     */
    @Query("SELECT * FROM favoriteSeries ORDER BY insertionTime DESC LIMIT :limit OFFSET :offset")
    fun getFavoritesPage(limit: Int, offset: Int): Single<List<FavoriteSeriesEntity>>
}
