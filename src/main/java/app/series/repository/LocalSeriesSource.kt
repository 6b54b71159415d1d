/*
 * Contract for locally cached series: channel show lists with their page metadata, single shows by
 * id or title, and favorites. Save and favorite calls report success as a Boolean in a Single, and
 * observeFavorite streams the favorite state as it changes.
 */
package app.series.repository

import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Flowable
import io.reactivex.Single

interface LocalSeriesSource {

  fun loadChannelShows(channel: String): Single<PageData<List<SeriesEntity>>>
  fun saveChannelShows(channel: String, data: PageData<List<SeriesEntity>>): Single<Boolean>

  fun saveShow(show: SeriesEntity): Single<Boolean>
  fun loadShow(id: String): Single<SeriesEntity>

  fun removeFavorite(id: String): Single<Boolean>
  fun addFavorite(id: String): Single<Boolean>
  fun observeFavorite(id: String): Flowable<Boolean>

  fun loadFavoriteShows(page: Int, pageSize: Int): Single<List<SeriesEntity>>

  fun loadShowByTitle(name: String, channel: String): Single<SeriesEntity>
}
