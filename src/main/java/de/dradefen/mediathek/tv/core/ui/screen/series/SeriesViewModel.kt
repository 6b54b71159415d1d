/*
 * Holds the state behind a series detail screen: it loads the series once `initialize` has set its
 * id, feeds each season and the related content into a `PageCache`, and rebuilds the visible row
 * list whenever data or the selected season changes. Row lists are rebuilt on the computation
 * scheduler under a lock and posted as copies to `itemsLiveData`. A default episode is chosen on
 * each load, and its watch state drives `playlistState`, which in turn decides whether
 * `toggleDownload` adds or removes. Favorite state comes from one long-lived subscription, and
 * both subscriptions are disposed in `onCleared`.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Page
import app.model.series.SeriesDetailsModel
import app.model.series.SeriesRelatedContentModel
import app.model.series.SeriesSeasonModel
import app.common.DisplayItem
import app.video.model.VideoModel
import app.watchlist.data2.WatchStateObserver
import app.watchlist.data2.WatchStateRepository
import app.watchlist.data2.WatchlistRemover
import e.b.a.d.e.favorite.FavoriteToggleUseCase
import e.b.a.d.e.favorite.ObserveShowFavoriteUseCase
import e.b.a.d.e.favorite.SeriesDetailUseCase
import e.b.a.d.e.favorite.SeriesEpisodesUseCase
import e.b.a.d.e.favorite.SeriesResultsUseCase
import app.livedata2.BaseStatusLiveData
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import de.dradefen.ardmediathek.core.base.RxViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class SeriesViewModel(
    private val seriesRepository: SeriesDetailUseCase,
    private val seasonRepository: SeriesEpisodesUseCase,
    private val relatedContentRepository: SeriesResultsUseCase,
    private val favoriteToggler: FavoriteToggleUseCase,
    private val favoriteRepository: ObserveShowFavoriteUseCase,
    private val downloader: WatchStateRepository,
    private val downloadRemover: WatchlistRemover,
    private val progressRepository: WatchStateObserver
) : RxViewModel() {

    /**
     * The cache receives seasons and related content from `fetchSeries` and pages them through
     * `SeriesDataSource`; `rebuildPlaylist` reads back whatever it holds at that moment.
     */
    private val seasonLoader = PageCache(SeriesDataSource())
    private val seriesResource: MutableStatusLiveData<Page<SeriesDetailsModel>> =
        MutableStatusLiveData()

    private var seriesDetail: SeriesDetailsModel? = null
    /**
     * This is a scratch buffer that every rebuild clears and refills, and it doubles as the lock
     * for that work; observers only ever receive copies of it.
     */
    private val episodeList: ArrayList<DisplayItem> = ArrayList()
    private val itemsLiveData = MutableLiveData<List<DisplayItem>>()

    private val favoriteState = MutableLiveData<Boolean>()
    val selectedEpisode: VideoModel? get() = selectedEpisodeInternal

    private var selectedEpisodeInternal: VideoModel? = null
    private lateinit var seriesId: String
    /**
     * This holds a season title, not a season id, because `rebuildPlaylist` matches it
     * case-insensitively against `seasonTitle`.
     */
    private var selectedItemId: String? = null
    private var favoriteDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null
    /**
     * The value is true while the selected episode's watch state is set; `toggleDownload` reads it
     * to choose between removing and adding.
     */
    private val playlistState = MutableLiveData<Boolean>()

    init {
        // Both flags start as false so the `!!` reads in `toggleFavorite` and `toggleDownload`
        // never meet a null before the first emission.
        favoriteState.value = false
        playlistState.value = false
    }

    fun observeItems(): LiveData<List<DisplayItem>> {
        return itemsLiveData
    }

    fun observeSeries(): BaseStatusLiveData<Page<SeriesDetailsModel>> {
        // A new load starts on every call unless the resource is currently in error, so an error
        // result is handed back as it is without retrying.
        if (seriesResource.isNotError()) {
            fetchSeries()
        }
        return seriesResource
    }

    fun observeFavorite(): LiveData<Boolean> {
        // Only the first call subscribes and later calls reuse it; `initialize` must run first,
        // since reading an unset `lateinit` `seriesId` throws.
        if (favoriteDisposable == null) {
            favoriteDisposable = favoriteRepository.observeShowFavorite(seriesId)
                .subscribe {
                    favoriteState.postValue(it)
                }
        }
        return favoriteState
    }

    fun observePlaylistState(): LiveData<Boolean> {
        return playlistState
    }

    fun loadSeason(seasonId: String, position: Int) {
        seasonLoader.onItemVisible(seasonId, position)
    }

    @SuppressLint("CheckResult")
    fun fetchSeries() {
        // Observers see the loading state before the request starts; the result, success or error,
        // arrives through `postValue` after `singleResourceTransformer`.
        seriesResource.setLoading()
        seriesRepository.loadSeries(SeriesDetailUseCase.Params(seriesId))
            .doOnSuccess { resource ->
                val data = resource.data
                selectDefaultEpisode(data)
                // The seasons and related content go into the cache before `rebuildPlaylist` runs,
                // because the rebuild reads them back from the cache.
                for (seasonModel in data.seasons) {
                    seasonLoader.addSeason(seasonModel)
                }
                data.relatedContent?.let { seasonLoader.updateSeries(it) }
                // When no season was passed to `initialize`, the first season's title becomes the
                // selection, so the first season's row is shown by default.
                if (selectedItemId == null)
                    selectedItemId = data.seasons.firstOrNull()?.seasonTitle
                // This is set before the rebuild because the rebuild does nothing while
                // `seriesDetail` is null.
                seriesDetail = data
                rebuildPlaylist()
            }
            .compose(singleResourceTransformer())
            .subscribe(seriesResource::postValue)
    }

    // Selected season first, then related content if it has videos, then the series itself.
    private fun rebuildPlaylist() {
        // Rebuilds can be triggered from `fetchSeries`, `selectItem` and cache updates on
        // different threads; the `synchronized` block keeps one clear-and-refill from interleaving
        // with another.
        add(
            Completable.fromAction {
                if (seriesDetail != null) synchronized(episodeList) {
                    val seasons = seasonLoader.getSeasons()
                    episodeList.clear()
                    selectedItemId?.let {
                        // The selected season is looked up by its title; a title that names no
                        // season adds no season row.
                        seasons.values.firstOrNull { season -> season.seasonTitle.equals(it, ignoreCase = true) }
                            ?.let { season -> episodeList.add(season) }
                    }
                    // For example, with the selection matching "Staffel 1" and related content
                    // holding three videos, the posted list is [season, related, series]; with no
                    // related videos it is [season, series].
                    val series = seasonLoader.getSeries()
                    if (series?.videos?.isNotEmpty() == true) {
                        episodeList.add(series)
                    }
                    episodeList.add(seriesDetail!!.series)
                    // A copy is posted so that a later `clear()` cannot change a list an observer
                    // is already holding.
                    itemsLiveData.postValue(ArrayList(episodeList))
                }
            }
                .subscribeOn(Schedulers.computation())
                .subscribe()
        )
    }

    fun toggleFavorite() {
        seriesDetail?.apply {
            // The negation of the last observed state is sent, so the request sets the opposite of
            // what the UI currently shows.
            val isFavorite = favoriteState.value!!
            favoriteToggler.toggleFavorite(
                FavoriteToggleUseCase.Params(
                    !isFavorite,
                    series
                )
            )
        }
    }

    fun toggleDownload() {
        selectedEpisode?.let {
            // Nothing happens when no default episode was found, because `selectedEpisode` is then
            // null.
            if (playlistState.value!!)
                downloadRemover.removeFromWatchlist(it.id)
                    .subscribe()
            else
                downloader.loadWatchState(it)
                    .subscribe()
        }
    }

    fun selectItem(id: String) {
        // Selecting the season that is already selected does not rebuild.
        if (selectedItemId != id) {
            selectedItemId = id
            rebuildPlaylist()
        }
    }

    fun initialize(
        seriesId: String,
        selectedItemId: String?
    ) {
        this.seriesId = seriesId
        this.selectedItemId = selectedItemId
    }

    override fun onCleared() {
        super.onCleared()
        favoriteDisposable?.dispose()
        progressDisposable?.dispose()
    }

    /**
     * This is the loader the cache calls for paged season episodes and related content; each call
     * runs on the computation scheduler, and every cache update triggers a playlist rebuild.
     */
    private inner class SeriesDataSource : PageCache.PageLoader {

        override fun fetchSeason(
            widgetId: String,
            pageNumber: Int,
            pageSize: Int
        ): Single<Resource<SeriesSeasonModel>> {
            return seasonRepository.loadSeriesEpisodes(
                SeriesEpisodesUseCase.Params(
                    widgetId,
                    pageNumber,
                    pageSize
                )
            )
                .subscribeOn(Schedulers.computation())
                .compose(singleResourceTransformer())
        }

        override fun fetchSeries(
            widgetId: String,
            pageNumber: Int,
            pageSize: Int
        ): Single<Resource<SeriesRelatedContentModel>> {
            return relatedContentRepository
                .loadSeriesResults(
                    SeriesResultsUseCase.Params(
                        widgetId,
                        pageNumber,
                        pageSize
                    )
                )
                .subscribeOn(Schedulers.computation())
                .compose(singleResourceTransformer())
        }

        override fun notifyUpdated() {
            rebuildPlaylist()
        }
    }

    // First episode of the first season, otherwise the first related video.
    private fun selectDefaultEpisode(data: SeriesDetailsModel) {
        var episode: VideoModel? = data.seasons.firstOrNull()
            ?.episodes?.firstOrNull()
            ?.toVideo()
        if (episode == null && data.relatedContent?.videos?.isNotEmpty() == true) {
            episode = data.relatedContent.videos.firstOrNull()
        }
        selectedEpisodeInternal = episode
        // The watch-state subscription only starts when an episode was found, so `playlistState`
        // stays at its last value otherwise.
        episode?.apply {
            observeProgressState(this)
        }
    }

    private fun observeProgressState(video: VideoModel) {
        // Any earlier subscription is dropped so that a reload leaves only the current episode
        // driving `playlistState`.
        progressDisposable?.dispose()
        progressDisposable = progressRepository.observeWatchState(
            video.id
        )
            .subscribe {
                playlistState.postValue(it)
            }
    }

}
