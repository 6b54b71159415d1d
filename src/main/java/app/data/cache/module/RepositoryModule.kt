/*
 * Builds the data sources and stores behind the app's repositories, each method creating a fresh
 * instance from the database, Apollo client, APIs, token store or preferences it is given. Several
 * method names do not match what they return, so go by the return type when wiring. The outputs
 * feed UseCaseFactory: the guide sources go to createLoader, the series and search sources go to
 * createEditor, and the player and compilation repositories go to createUpdater.
 */
package app.data.cache.module

import android.content.SharedPreferences
import app.CacheClearer
import app.api.ConsumeProgressApi
import app.api.EditorialApi
import app.api.LiveApi
import app.api.RecommendationApi
import app.api.SearchApi
import app.api.SeriesApi
import app.api.TvLoginApi
import app.api.WatchlistApi
import app.auth.storage.TokenStore
import app.data.livestream.DatabaseLiveStreamStore
import app.data.livestream.LiveProgramRepository
import app.data.livestream.LiveProgramSource
import app.data.livestream.LiveStreamStore
import app.data.playback.HistoryLocalSource
import app.data.playback.HistoryLocalSourceImpl
import app.data.playback.ProgressRemoteSource
import app.data.playback.ProgressRemoteSourceImpl
import app.data.search.SearchRepository
import app.data.search.SearchSource
import app.data.tvlogin.TvLoginRepository
import app.data.tvlogin.TvLoginSource
import app.data.video.CompilationRepository
import app.data.video.PlayerRepository
import app.data.video.PlayerRepositoryImpl
import app.data.video.VideoRepository
import app.guide.repository.ApolloGuideRemoteSource
import app.guide.repository.GuideLocalSource
import app.guide.repository.GuideRemoteSource
import app.guide.repository.RoomGuideLocalSource
import app.page.repository.DatabasePageStore
import app.page.repository.NetworkPageSource
import app.page.repository.PageRemoteSource
import app.page.repository.PageStore
import app.recommendations.data.RecommendationsRepository
import app.recommendations.data.RecommendationsRepositoryImpl
import app.series.repository.ApiSeriesSource
import app.series.repository.DatabaseSeriesSource
import app.series.repository.LocalSeriesSource
import app.series.repository.RemoteSeriesSource
import app.watchlist.data.LocalWatchlistStore
import app.watchlist.data.WatchlistRemoteSource
import app.watchlist.data.WatchlistRemoteSourceImpl
import app.watchlist.data.WatchlistStore
import de.dradefen.ardmediathek.data.database.AppDatabase

/**
 * batchSize, which defaults to 10, is passed only to the VideoRepository built in
 * createCacheSource.
 */
open class RepositoryModule(
    cacheEnabled: Boolean,
    private val batchSize: Int = 10
) {

    fun createDatabaseSource(database: AppDatabase): PageStore =
        DatabasePageStore(database)

    /**
     * Despite its name, returns the network page source, built from the Apollo client and the
     * editorial API.
     */
    fun createMergeRepository(
        client: com.apollographql.apollo.ApolloClient,
        editorialApi: EditorialApi
    ): PageRemoteSource =
        NetworkPageSource(client, editorialApi)

    fun provideCacheClearer(database: AppDatabase): CacheClearer =
        CacheClearer(database)

    /**
     * Returns the database-backed guide local source; pair it with createNetworkSource for
     * UseCaseFactory.createLoader.
     */
    fun createTrackingStore(database: AppDatabase): GuideLocalSource =
        RoomGuideLocalSource(database)

    /**
     * This method is open, as are createSyncStore, createCombinedSource and createFilterSource, so
     * a subclass can return another implementation; the other methods are final.
     */
    open fun createNetworkSource(client: com.apollographql.apollo.ApolloClient): GuideRemoteSource =
        ApolloGuideRemoteSource(client)

    open fun createSyncStore(database: AppDatabase): LiveStreamStore =
        DatabaseLiveStreamStore(database)

    /**
     * Builds the live program source from the live API and the editorial API.
     */
    open fun createCombinedSource(
        liveApi: LiveApi,
        editorialApi: EditorialApi
    ): LiveProgramSource =
        LiveProgramRepository(liveApi, editorialApi)

    /**
     * Returns the TV login source, not a history source, wrapping the TV login API.
     */
    fun createHistorySource(tvLoginApi: TvLoginApi): TvLoginSource =
        TvLoginRepository(tvLoginApi)

    /**
     * Returns the history local source, which needs both the database and a preferences file.
     */
    fun createPreferencesStore(
        database: AppDatabase,
        preferences: SharedPreferences
    ): HistoryLocalSource =
        HistoryLocalSourceImpl(database, preferences)

    /**
     * Returns the progress remote source, which gets the token store alongside the consume
     * progress API.
     */
    fun createSettingsSource(
        tokenStore: TokenStore,
        consumeProgressApi: ConsumeProgressApi
    ): ProgressRemoteSource =
        ProgressRemoteSourceImpl(tokenStore, consumeProgressApi)

    /**
     * Returns the recommendations repository, built from the search API and the recommendation
     * API.
     */
    fun createProgressSource(
        searchApi: SearchApi,
        recommendationApi: RecommendationApi
    ): RecommendationsRepository =
        RecommendationsRepositoryImpl(searchApi, recommendationApi)

    fun createSearchSource(
        searchApi: SearchApi,
        client: com.apollographql.apollo.ApolloClient
    ): SearchSource =
        SearchRepository(searchApi, client)

    /**
     * Returns the series local source that UseCaseFactory.createEditor takes as its local side.
     */
    fun createBookmarkStore(database: AppDatabase): LocalSeriesSource =
        DatabaseSeriesSource(database)

    open fun createFilterSource(
        client: com.apollographql.apollo.ApolloClient,
        seriesApi: SeriesApi,
        editorialApi: EditorialApi
    ): RemoteSeriesSource =
        ApiSeriesSource(client, seriesApi, editorialApi)

    /**
     * Returns a PlayerRepository implemented by VideoRepository; this is the local side handed to
     * createUpdater.
     */
    fun createCacheSource(database: AppDatabase): PlayerRepository =
        VideoRepository(database, batchSize)

    /**
     * Returns a CompilationRepository implemented by PlayerRepositoryImpl; this is the remote side
     * for createUpdater.
     */
    fun createRemoteSource(client: com.apollographql.apollo.ApolloClient): CompilationRepository =
        PlayerRepositoryImpl(client)

    /**
     * Builds the watchlist store over the database and a preferences file; createSessionSource
     * supplies the matching remote side.
     */
    fun createSessionStore(
        database: AppDatabase,
        preferences: SharedPreferences
    ): WatchlistStore =
        LocalWatchlistStore(database, preferences)

    fun createSessionSource(
        tokenStore: TokenStore,
        watchlistApi: WatchlistApi
    ): WatchlistRemoteSource =
        WatchlistRemoteSourceImpl(tokenStore, watchlistApi)

    companion object
}
