/*
 * Builds the profile screen's rows from the video history, the watchlist and the favorite shows,
 * and publishes them as one profile page through a live-data holder. Construction posts an empty
 * successful page. Each synchronize call clears the shared sorted row map, posts loading, and
 * loads all three lists together. It adds a row only for each non-empty list, at a fixed position,
 * then posts the transformed result.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.annotation.SuppressLint
import app.resources.StringProvider
import app.livedata2.BaseResultLiveData
import app.livedata2.Resource
import app.livedata2.ResultLiveData
import app.common.DisplayItem
import app.model.Page
import app.model.series.SeriesCollection
import app.video.model.PlaylistModel
import app.video.model.PlaylistModel.ListMode
import app.sync.ListSynchronizer.SyncMode
import e.b.a.d.e.favorite.FavoriteShowsUseCase
import app.history.data.HistorySyncRepository
import app.watchlist.data2.WatchlistRepository
import app.resource.ids.ResourceStrings
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import io.reactivex.Single
import java.util.TreeMap

class ProfileViewModel(
    private val resources: StringProvider,
    private val favoritesRepository: FavoriteShowsUseCase,
    private val playlistRepository: HistorySyncRepository,
    private val recentRepository: WatchlistRepository,
    eventDispatcher: EventDispatcher
) : RxViewModel() {

    /**
     * Writable holder, exposed to observers only through the read-only profileData getter.
     */
    private val _profileData = ResultLiveData()
    val profileData: BaseResultLiveData get() = _profileData

    // Profile rows keyed by their display position
    private val sections = TreeMap<Int, DisplayItem>()

    init {
        // Observers get an empty successful page at once instead of no value.
        postInitialState()
    }

    private fun wrapResource(list: List<DisplayItem>): Page<List<DisplayItem>> =
        Page(Page.PageType.PROFILE, list)

    private fun postInitialState() {
        _profileData.postValue(Resource.success(wrapResource(ArrayList())))
    }

    fun refreshIfIdle() {
        // Reloads only while isNotError() holds, so an error already shown stays until something
        // else triggers synchronize.
        if (_profileData.isNotError()) {
            synchronize()
        }
    }

    /**
     * Reloads the rows after a logout: what is left locally, the lists emptied or kept as chosen.
     */
    fun reset() {
        // Runs with the default duplex sync mode.
        synchronize()
    }

    @SuppressLint("CheckResult")
    fun synchronize(syncMode: SyncMode = SyncMode.SYNC_DUPLEX) {
        // Clearing first stops a row whose list has since become empty from surviving from an
        // earlier load.
        sections.clear()
        _profileData.postValue(Resource.loading())

        // zip emits only after all three sources succeed, and an error from any of them ends the
        // zip with that error.
        Single.zip(
            playlistRepository.getVideoHistory(HistorySyncRepository.Params(syncStrategy = syncMode)),
            recentRepository.getWatchlist(WatchlistRepository.LoadParams(_syncStrategy = syncMode)),
            favoritesRepository.loadFavoriteShows(FavoriteShowsUseCase.Params()),
            { videoHistory, watchlist, favoriteShows ->

                if (watchlist.isNotEmpty()) {
                    // Example: a watchlist of 3, an empty history and 2 favorites fill keys 0 and
                    // 2, giving two rows, watchlist first.
                    sections[SECTION_PLAYLIST_POSITION] = PlaylistModel(
                        resources.getString(ResourceStrings.profile_playlist_videos),
                        watchlist,
                        true,
                        ListMode.PLAYLIST,
                    )
                }

                if (videoHistory.isNotEmpty()) {
                    sections[SECTION_RECENT_POSITION] = PlaylistModel(
                        resources.getString(ResourceStrings.profile_recent_videos),
                        videoHistory,
                        true,
                        ListMode.RECENT,
                    )
                }

                if (favoriteShows.isNotEmpty()) {
                    sections[SECTION_FAVORITES_POSITION] = SeriesCollection(
                        resources.getString(ResourceStrings.profile_favorite_shows),
                        favoriteShows,
                        false,
                    )
                }

                // Because sections is a TreeMap, values() copies rows in ascending key order,
                // whatever order they were inserted in.
                wrapResource(sections.values())
            })
            .compose(singleResourceTransformer())
            .subscribe {
                _profileData.postValue(it)
            }
    }

    companion object {
        /**
         * These keys fix the rows' on-screen order: watchlist, then history, then favorites.
         */
        private const val SECTION_PLAYLIST_POSITION = 0
        private const val SECTION_RECENT_POSITION = 1
        private const val SECTION_FAVORITES_POSITION = 2
    }
}
