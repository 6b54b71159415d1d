/*
 * Fetches series data from the remote services and turns each response into the entities the cache
 * layer stores. Every call is turned into a Single with toSingle and then mapped through a private
 * mapper or convertWidget, so callers get one mapped value or an error. Show lists and series
 * pages come wrapped in PageData with the response's tracking map, while item and season pages
 * come back bare.
 */
package app.series.repository

import app.CacheException
import app.api.EditorialApi
import app.api.SeriesApi
import app.network.toSingle
import app.series.SeriesDetailEntity
import app.series.SeriesRelatedContentEntity
import app.series.SeriesSeasonEntity
import de.dradefen.ardmediathek.api.model.ard.page.SeriesPage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import de.dradefen.ardmediathek.data.database.series.SeriesMapper
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory
import io.reactivex.Single
import io.reactivex.functions.Function

class ApiSeriesSource(
  apiClient: com.apollographql.apollo.ApolloClient,
  private val seriesService: SeriesApi,
  private val pageService: EditorialApi
) : RemoteSeriesSource {

  /**
   * The request never carries the channel. It is passed only to the error handler, which throws a
   * CacheException naming that channel when the fetch fails.
   */
  override fun fetchChannelShows(channel: String): Single<PageData<List<SeriesEntity>>> {
    return seriesService.getExperimentAZ().toSingle()
      .map(ShowsToCacheMapper)
      .doOnError(ShowsErrorHandler(channel)::onError)
  }

  /**
   * Sorts the page's widgets by compilationType. Each itemsOfSeason widget becomes a season in
   * page order, itemsOfShow teasers fill the related content, and widgets of any other type are
   * dropped.
   */
  override fun fetchSeries(id: String): Single<PageData<SeriesDetailEntity>> {
    return seriesService.getSeriesGrouping(id).toSingle()
      .map { series ->
        val trackings = WidgetMapper.trackingToMap(series.tracking)

        val seasons: MutableList<SeriesSeasonEntity> = mutableListOf()
        val items: MutableList<TeaserEntity> = mutableListOf()
        // These defaults apply when no itemsOfShow widget is present, giving empty content with
        // size and total of 20. With several such widgets, teasers from all are kept, but id, size
        // and total come from the last.
        var itemsId = "itemsOfShow"
        var itemsPageSize = 20
        var itemsTotalElements = 20
        series.widgets.forEach { widget ->
          when (widget.compilationType) {
            "itemsOfSeason" -> seasons.add(convertWidget(widget))
          "itemsOfShow" -> {
            items.addAll(TeaserFactory.fromWidgetTeasers(widget.id, widget.teasers))
            itemsId = widget.id

            with(widget.pagination) {
              // Without pagination, the teaser count stands in for both values. For example, 12
              // teasers give a page size of 12 and a total of 12.
              itemsPageSize = this?.pageSize ?: widget.teasers.size
            }

            with(widget.pagination) {
              itemsTotalElements = this?.totalElements ?: widget.teasers.size
            }
          }
          }
        }

        val show = SeriesMapper.fromSeriesPage(id, series)
        val source = series.links?.homepage?.href
        // The page number is always 0 here, whereas fetchShowItems takes it from the response.
        val content = SeriesRelatedContentEntity(itemsId, 0, itemsPageSize, itemsTotalElements, items)
        val details = SeriesDetailEntity(show, source, seasons, content)
        val page = PageEntity("series", "ard", trackings)
        PageData(details, page)
      }
  }

  /**
   * fetchAssetWidget below sends the same request with the channel fixed to ard, but maps the
   * widget into a season instead of related content.
   */
  override fun fetchShowItems(id: String, page: Int, pageSize: Int): Single<SeriesRelatedContentEntity> {
    return pageService.fetchAssetWidget(id, "ard", page, pageSize)
      .toSingle()
      .map(WidgetToItemsMapper(id, page, pageSize))
  }

  override fun fetchAssetWidget(id: String, page: Int, pageSize: Int): Single<SeriesSeasonEntity> {
    return pageService.fetchAssetWidget(id, "ard", page, pageSize).toSingle()
      .map { convertWidget(it) }
  }

  /**
   * Stores the list under page name shows and channel ard, the key that
   * DatabaseSeriesSource.loadChannelShows reads back.
   */
  private object ShowsToCacheMapper : Function<SeriesPage, PageData<List<SeriesEntity>>> {
    @Throws(Exception::class)
    override fun apply(t: SeriesPage): PageData<List<SeriesEntity>> {
      val items = SeriesMapper.toEntities(t)

      return PageData(items, PageEntity("shows", "ard", WidgetMapper.trackingToMap(t.tracking)))
    }
  }

  private class ShowsErrorHandler(private val channel: String) {
    fun onError(throwable: Throwable) {
      throw CacheException(1, "Show results were null for: $channel")
    }
  }

  private class WidgetToItemsMapper(private val id: String, private val pageNumber: Int, private val pageSize: Int) :
    Function<Widget, SeriesRelatedContentEntity> {

    /**
     * Pagination from the response wins. When it is absent, the total equals the number of teasers
     * mapped from this page.
     */
    @Throws(Exception::class)
    override fun apply(t: Widget): SeriesRelatedContentEntity {
      val teasers = TeaserFactory.fromWidgetTeasers(id, t.teasers)

      with(t) {
        val number = pagination?.pageNumber ?: pageNumber + 1
        val size = pagination?.pageSize ?: pageSize
        val total = pagination?.totalElements ?: teasers.size

        return SeriesRelatedContentEntity(id, number, size, total, teasers)
      }
    }
  }

  /**
   * Without pagination, a season gets page 0, and its size and total equal its teaser count.
   */
  private fun convertWidget(widget: Widget): SeriesSeasonEntity {
    return let {
      val number = widget.pagination?.pageNumber ?: 0
      val pageSize = widget.pagination?.pageSize ?: widget.teasers.size
      val total = widget.pagination?.totalElements ?: widget.teasers.size

      SeriesSeasonEntity(widget.id, widget.title, number, pageSize, total, TeaserFactory.fromWidgetTeasers(widget.id, widget.teasers))
    }
  }
}
