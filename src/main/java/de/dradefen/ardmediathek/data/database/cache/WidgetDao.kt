/*
 * Room access for cached widgets, read back by page and channel in stored position order, either
 * directly or as an RxJava Single that emits the list once.
 */
package de.dradefen.ardmediathek.data.database.cache

import androidx.room.Dao
import androidx.room.Query
import de.dradefen.ardmediathek.data.database.BaseDao
import io.reactivex.Single

@Dao
interface WidgetDao : BaseDao<WidgetEntity> {
    @Query("SELECT * FROM widget WHERE page =:page AND channel =:channel ORDER BY position")
    fun getWidgetsByPageAndChannel(page: String, channel: String): List<WidgetEntity>

    @Query("SELECT * FROM widget WHERE page =:page AND channel =:channel ORDER BY position")
    fun observeWidgetsByPageAndChannel(page: String, channel: String): Single<List<WidgetEntity>>

}
