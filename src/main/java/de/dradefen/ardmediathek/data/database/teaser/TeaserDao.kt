/*
 * Room queries over the teaser table, which is keyed by teaser id plus widget id. They read single
 * teasers, a widget's teasers sorted by widgetPosition and expired teasers, and they delete rows
 * by widget or by widget and id.
 */
package de.dradefen.ardmediathek.data.database.teaser

import androidx.room.Dao
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Single

@Dao
interface TeaserDao : BaseDao<TeaserEntity> {

    /**
     * One id can be stored once per widget, so this query can match several rows while returning
     * one; observeTeaser returns all of them.
     */
    @Query("SELECT * FROM teaser WHERE id = :id")
    fun getTeaser(id: String): TeaserEntity?

    @Query("SELECT * FROM teaser WHERE id = :id")
    fun observeTeaser(id: String): Single<List<TeaserEntity>>

    @Query("SELECT * FROM teaser WHERE id = :id AND widgetId = :widgetId")
    fun getTeaserInWidget(id: String, widgetId: String): TeaserEntity?

    @Query("SELECT * FROM teaser WHERE widgetId = :widgetId ORDER BY widgetPosition")
    fun getTeasersByWidget(widgetId: String): List<TeaserEntity>

    @Query("SELECT * FROM teaser WHERE widgetId = :widgetId ORDER BY widgetPosition")
    fun observeTeasersByWidget(widgetId: String): Single<List<TeaserEntity>>

    /**
     * Rows whose availableTo is 0, the entity default, never count as expired.
     */
    @Query("SELECT * FROM teaser WHERE availableTo < :time AND availableTo > 0")
    fun getExpiredTeasers(time: Long): List<TeaserEntity>

    @Query("DELETE FROM teaser WHERE widgetId = :widgetId")
    fun deleteTeasersByWidget(widgetId: String)

    @Query("DELETE FROM teaser WHERE widgetId = :widgetId AND id = :id")
    fun deleteTeaser(widgetId: String, id: String)
}
