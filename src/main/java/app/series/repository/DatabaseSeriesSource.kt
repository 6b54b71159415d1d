/*
 * Serves series, page metadata and favorites from the local database. Reads go straight to the
 * DAOs on the io scheduler. Writes run as blocks passed to DatabaseHelper.clearDatabase, whose
 * Boolean result the favorite methods check. A true result pushes the removed id or the added
 * series into a private subject.
 */
package app.series.repository

import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseSync
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.series.FavoriteSeriesEntity
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class DatabaseSeriesSource(private val database: AppDatabase) : LocalSeriesSource {

  init {
    // accessed once on creation, the returned DAO is not kept
    database.widgetDao()
  }

  private val seriesDao = database.seriesDao()
  private val pageDao = database.pageDao()

  private val removedFavoriteIds = PublishSubject.create<String>()
  private val addedSeries = PublishSubject.create<SeriesEntity>()

  /**
   * The channel ard means every stored show, and any other value filters by channel. The page row
   * is always looked up as shows/ard, which matches what ApiSeriesSource saves. A failing show
   * query yields an empty list, but a failing page lookup fails the whole zip.
   */
  override fun loadChannelShows(channel: String): Single<PageData<List<SeriesEntity>>> {
    val content = (
        when (channel) { "ard" -> seriesDao.observeAll() else -> seriesDao.observeByChannel(channel) }
      )

    return Single.zip(
      pageDao.findByNameAndChannel("shows", "ard"),
      content.onErrorReturnItem(emptyList()),
      ChannelShowsZipper::zipWithCache
    ).subscribeOn(Schedulers.io())
  }

  /**
   * The page row is inserted first. DatabaseSync.sync then receives the currently stored rows (all
   * of them for ard, otherwise that channel's) together with the fetched list.
   */
  override fun saveChannelShows(channel: String, data: PageData<List<SeriesEntity>>): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      pageDao.insert(data.page)

      when (channel) {
        "ard" -> DatabaseSync
          .sync(
            seriesDao.getAll(),
            data.data,
            seriesDao
          )
        else -> DatabaseSync
          .sync(
            seriesDao.findByChannel(channel),
            data.data,
            seriesDao
          )
      }
    }
  }

  override fun saveShow(show: SeriesEntity): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      seriesDao.insert(show)
    }
  }

  override fun loadShow(id: String): Single<SeriesEntity> {
    return seriesDao.findById(id).subscribeOn(Schedulers.io())
  }

  override fun removeFavorite(id: String): Single<Boolean> {
    return DatabaseHelper.clearDatabase(database) {
      seriesDao.deleteFavorite(id)
    }.doOnSuccess {
      if (it) {
        removedFavoriteIds.onNext(id)
      }
    }
  }

  /**
   * The timestamp is taken when addFavorite is called, not when the Single is subscribed. On
   * success the series row is read and pushed only if it exists.
   */
  override fun addFavorite(id: String): Single<Boolean> {
    val timestamp = System.currentTimeMillis()

    return DatabaseHelper.clearDatabase(database) {
      seriesDao.insertFavorite(FavoriteSeriesEntity(id, timestamp))
    }.doOnSuccess {
      if (it) {
        seriesDao.get(id)?.let { addedSeries.onNext(it) }
      }
    }
  }

  /**
   * Emits true while at least one favorite row exists for the id, and ends with false on error.
   */
  override fun observeFavorite(id: String): Flowable<Boolean> {
    return seriesDao.observeFavorites(id)
      .map(NonEmptyFilter)
      .onErrorReturnItem(false)
      .subscribeOn(Schedulers.io())
  }

  /**
   * The DAO takes pageSize before page. Favorites whose series row is missing are skipped, so a
   * page can hold fewer than pageSize shows.
   */
  override fun loadFavoriteShows(page: Int, pageSize: Int): Single<List<SeriesEntity>> {
    return seriesDao.getFavoritesPage(pageSize, page)
      .subscribeOn(Schedulers.io())
      .map { favorites ->
        val shows = mutableListOf<SeriesEntity>()
        for (favorite in favorites) {
          seriesDao.get(favorite.seriesId)?.let { shows.add(it) }
        }
        shows
      }
  }

  override fun loadShowByTitle(name: String, channel: String): Single<SeriesEntity> {
    return seriesDao.findByNameAndChannel(name, channel).subscribeOn(Schedulers.io())
  }

  private object NonEmptyFilter : Function<List<FavoriteSeriesEntity>, Boolean> {
    override fun apply(t: List<FavoriteSeriesEntity>) = t.isNotEmpty()
  }

  private object ChannelShowsZipper {
    fun zipWithCache(page: PageEntity, list: List<SeriesEntity>): PageData<List<SeriesEntity>> = PageData(list, page)
  }
}
