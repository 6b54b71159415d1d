/*
 * Contract for fetching series data over the network: channel show lists and series details come
 * wrapped with page metadata, while paged show items and season widgets are requested by id, page
 * and size.
 */
package app.series.repository

import app.series.SeriesDetailEntity
import app.series.SeriesRelatedContentEntity
import app.series.SeriesSeasonEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Single

interface RemoteSeriesSource {

  fun fetchChannelShows(channel: String): Single<PageData<List<SeriesEntity>>>

  fun fetchSeries(id: String): Single<PageData<SeriesDetailEntity>>

  fun fetchShowItems(id: String, page: Int, size: Int): Single<SeriesRelatedContentEntity>
  fun fetchAssetWidget(id: String, page: Int, size: Int): Single<SeriesSeasonEntity>
}
