/*
 * Puts the local cache in front of the remote and search sources. Reads try localSource first, and
 * a miss falls through to the network. Remote results are written back with fire-and-forget
 * subscriptions, so the returned stream does not wait for the save. Favorites and plain show
 * lookups pass straight to localSource.
 */
package app.series.repository

import app.CacheException
import app.data.search.SearchSource
import app.search.SearchRequest
import app.search.SearchResult
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import de.dradefen.ardmediathek.data.database.series.SeriesMapper
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class SeriesRepository(
  private val localSource: LocalSeriesSource,
  private val remoteSource: RemoteSeriesSource,
  private val channelService: SearchSource,
  private val refreshEnabled: Boolean
) {

  fun addFavorite(id: String): Single<Boolean> = localSource.addFavorite(id)

  fun loadFavoriteShows(page: Int, pageSize: Int) = localSource.loadFavoriteShows(page, pageSize)

  /**
   * A cache error counts as an empty result. Any empty show list, whether cached or the result of
   * a failure, triggers refreshChannelShows, so a failing remote fetch then surfaces as the error.
   */
  fun loadChannelShows(channel: String): Observable<PageData<List<SeriesEntity>>> {
    return localSource.loadChannelShows(channel).toObservable()
      .onErrorReturn(EmptyShowsFallback)
      .flatMap { cache ->
        if (cache.data.isNotEmpty()) {
          Observable.just(cache)
        } else {
          refreshChannelShows(channel).toObservable()
        }
      }
  }

  fun loadShow(id: String): Single<SeriesEntity> {
    return localSource.loadShow(id)
  }

  /**
   * If the local lookup fails, a search by channel and name is run instead. It must emit exactly
   * one page, and the matched show is saved without waiting for the save.
   */
  fun loadShowByTitle(name: String, channel: String): Single<SeriesEntity> {
    return localSource.loadShowByTitle(name, channel)
      .onErrorResumeNext(
        channelService
          .searchAll(SearchRequest(channel, name))
          .singleOrError()
          .map(MatchShowByNameMapper(name, channel))
          .doOnSuccess { result -> localSource.saveShow(result).subscribe() }
      )
  }

  fun observeFavorite(id: String): Flowable<Boolean> {
    return localSource.observeFavorite(id)
  }

  /**
   * The remote result is returned whether or not it is saved, and saving happens only when
   * refreshEnabled is true.
   */
  fun refreshChannelShows(channel: String): Single<PageData<List<SeriesEntity>>> {
    return remoteSource.fetchChannelShows(channel)
      .doOnSuccess { data ->
        if (refreshEnabled) {
          localSource.saveChannelShows(channel, data).subscribe()
        }
      }
  }

  fun removeFavorite(id: String): Single<Boolean> {
    return localSource.removeFavorite(id)
  }

  fun saveShow(show: SeriesEntity): Single<Boolean> = localSource.saveShow(show)

  private object EmptyShowsFallback : Function<Throwable, PageData<List<SeriesEntity>>> {
    override fun apply(t: Throwable): PageData<List<SeriesEntity>> = PageData(emptyList(), PageEntity.empty())
  }

  /**
   * Takes the first item that has type show and whose shortTitle or seriesName equals the name, in
   * a matching channel. A request for ard accepts any channel. When nothing matches, a
   * CacheException with code 1 is thrown.
   */
  private class MatchShowByNameMapper(private val name: String, private val channel: String) :
    Function<PageData<SearchResult>, SeriesEntity> {

    override fun apply(t: PageData<SearchResult>): SeriesEntity {
      val show = t.data.items.firstOrNull {
        it.type == "show" && (it.shortTitle == name || it.seriesName == name) && (it.channel == channel || channel == "ard")
      }

      return show?.let { SeriesMapper.fromTeaserEntity(it) } ?: throw CacheException(1)
    }
  }
}
