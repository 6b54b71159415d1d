/*
 * Turns the ten inputs gathered by its Builder into the application's object graph, then applies
 * that graph to the application, six background workers, TvActivity, a content provider, a
 * broadcast receiver and eighteen fragments. The constructor only creates provider objects, first
 * in initialize() and then in initialize2(). No client, database or tracker exists until something
 * first calls get() on its provider. Private helper methods compose sources, repositories and view
 * models from those providers on every call. Two maps tie the graph together: view model class to
 * helper feeds ViewModelFactory, and component class to injector factory feeds
 * DispatchingAndroidInjector. The application and every injected screen receive both.
 */
package de.briritra.avp.ard.tv.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.lifecycle.ViewModel;
import app.CacheClearer;
import app.api.ConsumeProgressApi;
import app.api.EditorialApi;
import app.api.LiveApi;
import app.api.RecommendationApi;
import app.api.SearchApi;
import app.api.SeriesApi;
import app.api.TvLoginApi;
import app.api.WatchlistApi;
import app.api.content.StaticContentApi;
import app.auth.api.GoogleTokenApi;
import app.auth.api.LogoutApi;
import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.StaticTokenInterceptor;
import app.auth.interceptor.TokenAuthenticator;
import app.auth.storage.TokenStore;
import app.config.AlphabetSubcomponent;
import app.config.AnalyticsFactory;
import app.config.ApiFactory;
import app.config.ChannelDetailSubcomponent;
import app.config.ChannelsSubcomponent;
import app.config.CompilationSubcomponent;
import app.config.ClientFactory;
import app.config.DefaultPreferencesFactory;
import app.config.EditorialSubcomponent;
import app.config.FeatureSubcomponent;
import app.config.GuideSubcomponent;
import app.config.HighlightsSubcomponent;
import app.config.IdlingResourceFactory;
import app.config.LiveSubcomponent;
import app.config.PlayerFactory;
import app.config.PlayerModule;
import app.config.PreferencesProvider;
import app.config.ProfileAvatarSubcomponent;
import app.config.ProfileHomeSubcomponent;
import app.config.ProfileSubcomponent;
import app.config.SearchSubcomponent;
import app.config.SecondaryAnalyticsFactory;
import app.config.SecurePreferencesFactory;
import app.config.SeriesSubcomponent;
import app.config.SettingsSubcomponent;
import app.config.SettingsDetailSubcomponent;
import app.config.TertiaryAnalyticsFactory;
import app.config.TrackerFactory;
import app.config.TrackingConfig;
import app.config.TrackingEventsFactory;
import app.config.TrackingHubFactory;
import app.config.TrackingSessionFactory;
import app.config.WatchlistSubcomponent;
import app.data.cache.module.DatabaseProvider;
import app.data.cache.module.RepositoryModule;
import app.data.cache.module.UseCaseFactory;
import app.data.livestream.LiveProgramSource;
import app.data.livestream.LiveStreamStore;
import app.data.playback.HistoryLocalSource;
import app.data.playback.ProgressRemoteSource;
import app.data.search.SearchSource;
import app.data.tvlogin.TvLoginSource;
import app.data.video.CompilationRepository;
import app.data.video.PlayerRepository;
import app.data.video.VideoByIdRepository;
import app.di.provider.ApiClientFactory;
import app.di.provider.ApiServiceFactory;
import app.di.provider.ConfigRepositoryFactory;
import app.di.provider.ContentStoreFactory;
import app.di.provider.DataRepositoryFactory;
import app.di.provider.DatabaseHolderFactory;
import app.di.provider.EpgStoreFactory;
import app.di.provider.FavoritesStoreFactory;
import app.di.provider.HttpApiFactory;
import app.di.provider.HttpClientFactory;
import app.di.provider.ImageLoaderFactory;
import app.di.provider.InterceptorFactory;
import app.di.provider.NetworkConfig;
import app.di.provider.NotificationStoreFactory;
import app.di.provider.PlayerStateFactory;
import app.di.provider.RemoteCacheFactory;
import app.di.provider.RetrofitAlternateFactory;
import app.di.provider.RetrofitDefaultFactory;
import app.di.provider.RetrofitFactory;
import app.di.provider.ServiceFactory;
import app.di.provider.SettingsCacheFactory;
import app.discover.ui.DiscoverFragment;
import app.epg.EpgRepository;
import app.guide.repository.GuideLocalSource;
import app.guide.repository.GuideRemoteSource;
import app.guide.repository.GuideRepository;
import app.highlights.HighlightRepository;
import app.history.data.HistoryDeleter;
import app.history.data.HistorySaver;
import app.history.data.HistoryStatusReader;
import app.history.data.HistorySyncRepository;
import app.history.data.PlaybackHistoryChecker;
import app.idle.IdleToggleResource;
import app.inject.events.BaseApplication;
import app.inject.events.EventsInjector;
import app.inject.events.PageFragment;
import app.inject.events.SecondaryEventsInjector;
import app.inject.events.SettingsInjector;
import app.inject.events.TvActivity2;
import app.livestream.LiveVideoRepository;
import app.livestream.LivestreamRepository;
import app.livestream.TeaserRepository;
import app.logging.ErrorHandler;
import app.logging.Logger;
import app.mock.MockInterceptor;
import app.mock.MockResponses;
import app.page.repository.PageRemoteSource;
import app.page.repository.PageStore;
import app.page.repository2.ChannelFilter;
import app.page.repository2.HighlightsRepository;
import app.page.repository2.PageRepository;
import app.playback.PlaybackProgressSource;
import app.playback.ShowPlaybackRepository;
import app.player.controls.VideoDetailViewModel;
import app.player.controls.VideoFragment;
import app.player.tracking.EventBroadcaster;
import app.recommendations.data.RecommendationsRepository;
import app.resources.StringProvider;
import app.series.repository.LocalSeriesSource;
import app.series.repository.RemoteSeriesSource;
import app.series.repository.SeriesRepository;
import app.tvlogin.CodeRepository;
import app.usecase.auth.AuthSessionSaver;
import app.usecase.auth.LogoutUseCase;
import app.usecase.auth.UserInfoRepository;
import app.usecase.session.LegalTextUseCase;
import app.usecase.session.SessionReset;
import app.video.state.VideoStatusViewModel;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.watchlist.data.WatchlistRemoteSource;
import app.watchlist.data.WatchlistStore;
import app.watchlist.data2.WatchStateObserver;
import app.watchlist.data2.WatchStateRepository;
import app.watchlist.data2.WatchlistRemover;
import app.watchlist.data2.WatchlistRepository;
import app.widget.repository.WidgetRepository;
import com.apollographql.apollo.ApolloClient;
import com.atinternet.tracker.Tracker;
import com.squareup.moshi.Moshi;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import de.briritra.avp.ard.tv.TvActivity;
import de.briritra.avp.ard.tv.TvActivityInjector;
import de.briritra.avp.ard.tv.TvApplication;
import de.briritra.avp.ard.tv.assistant.AssistantContentProvider;
import de.briritra.avp.ard.tv.assistant.AssistantContentProviderInjector;
import de.briritra.avp.ard.tv.channels.ChannelBroadcastReceiver;
import de.briritra.avp.ard.tv.channels.ChannelBroadcastReceiverInjector;
import de.briritra.avp.ard.tv.channels.TvChannelManager;
import de.briritra.avp.ard.tv.workers.DeleteInvalidDataWorker;
import de.briritra.avp.ard.tv.workers.DeleteInvalidDataWorkerInjector;
import de.briritra.avp.ard.tv.workers.SyncChannelRecommendationsWorker;
import de.briritra.avp.ard.tv.workers.SyncChannelRecommendationsWorkerInjector;
import de.briritra.avp.ard.tv.workers.SyncDasersteHighlightsWorker;
import de.briritra.avp.ard.tv.workers.SyncDasersteHighlightsWorkerInjector;
import de.briritra.avp.ard.tv.workers.SyncGuideWorker;
import de.briritra.avp.ard.tv.workers.SyncGuideWorkerInjector;
import de.briritra.avp.ard.tv.workers.SyncHighlightsWorker;
import de.briritra.avp.ard.tv.workers.SyncHighlightsWorkerInjector;
import de.briritra.avp.ard.tv.workers.SyncShowsWorker;
import de.briritra.avp.ard.tv.workers.SyncShowsWorkerInjector;
import de.briritra.avp.ard.tv.workers.WorkScheduler;
import de.dradefen.ardmediathek.core.base.InjectedActivity;
import de.dradefen.ardmediathek.core.base.InjectedFragment;
import de.dradefen.ardmediathek.data.database.AppDatabase;
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker;
import de.dradefen.ardmediathek.tracking.events.EventDispatcher;
import de.dradefen.ardmediathek.tracking.events.PlayerTracker;
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager;
import de.dradefen.mediathek.tv.core.ui.models.AppConfig;
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetFragment;
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.channels.ChannelsFragment;
import de.dradefen.mediathek.tv.core.ui.screen.channels.ChannelsViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.channels.detail.ChannelDetailFragment;
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationFragment;
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment;
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideFragment;
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsFragment;
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveFragment;
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.profile.AuthViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.profile.ProfileFragment;
import de.dradefen.mediathek.tv.core.ui.screen.profile.ProfileViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.LogoutGuidedStepFragment;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.ProfileSyncStepFragment;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.TvLoginFragment;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.TvLoginViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.search.SearchFragment;
import de.dradefen.mediathek.tv.core.ui.screen.search.SearchViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment;
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsFragment;
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsViewModel;
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.ClearVideoHistoryFragment;
import e.b.a.d.e.favorite.ChannelShowsUseCase;
import e.b.a.d.e.favorite.FavoriteShowsUseCase;
import e.b.a.d.e.favorite.FavoriteToggleUseCase;
import e.b.a.d.e.favorite.ObserveShowFavoriteUseCase;
import e.b.a.d.e.favorite.SeriesDetailUseCase;
import e.b.a.d.e.favorite.SeriesEpisodesUseCase;
import e.b.a.d.e.favorite.SeriesResultsUseCase;
import e.b.a.d.e.search.SearchInteractor;
import e.b.a.d.e.search.SearchWidgetLoader;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import network.useragent.UserAgentInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application graph, written by hand in the shape Dagger generates for AppComponent: the module
 * instances come from the builder, the tree's factories build each binding, the tree's member
 * injectors set the fields. Objects that must exist once (clients, Retrofits, database, token store,
 * trackers, idling resources, channel manager) are held in DoubleCheck providers; everything else is
 * built anew on each request, as an unscoped Dagger binding would be.
 *
 * Retrofit per API: page-gateway and personalization APIs use the API base URL (its client carries the
 * TokenAuthenticator), TvLoginApi and LogoutApi the accounts host, LiveApi the programme host,
 * StaticContentApi the channel site and GoogleTokenApi the identity Retrofit.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // The module instances come from the Builder, which has already checked each one for null. They
  // live as long as the component, and the providers and helpers below call into them whenever a
  // binding is requested.
  private final AppModule appModule;

  private final PlayerModule playerModule;

  private final IdlingResourceFactory idlingResourceFactory;

  private final PreferencesProvider preferencesProvider;

  private final TrackingConfig trackingConfig;

  private final RepositoryModule repositoryModule;

  private final NetworkConfig networkConfig;

  private final DatabaseProvider databaseProvider;

  private final UseCaseFactory useCaseFactory;

  // This field is created here rather than passed in. The same instance goes to all ten API
  // providers, each of which gives it a Retrofit to build its service from.
  private final ServiceFactory serviceFactory = new ServiceFactory();

  // The provider fields are assigned once, from the constructor through initialize() and
  // initialize2(). They cannot be final, because Java lets final fields be assigned only in a
  // constructor or initialiser, not in a private method. A DoubleCheck-wrapped provider caches its
  // object on the first get(). The others run their factory on every get().
  private Provider<Context> contextProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<WorkScheduler> workSchedulerProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<SharedPreferences> channelPreferencesProvider;

  private Provider<SharedPreferences> defaultPreferencesProvider;

  private Provider<SharedPreferences> databasePreferencesProvider;

  private Provider<TvChannelManager> tvChannelManagerProvider;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<IdleToggleResource> fragmentsIdlingResourceProvider;

  private Provider<IdleToggleResource> dataIdlingResourceProvider;

  private Provider<IdleToggleResource> videoIdlingResourceProvider;

  private Provider<MediaSessionManager> mediaSessionManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<AtInternetTracker> atInternetTrackerProvider;

  private Provider<PlayerTracker> playerTrackerProvider;

  private Provider<EventDispatcher> eventDispatcherProvider;

  private Provider<EventBroadcaster> eventBroadcasterProvider;

  private Provider<MockResponses> mockResponsesProvider;

  private Provider<MockInterceptor> mockInterceptorProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<StaticTokenInterceptor> staticTokenInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<Retrofit> identityRetrofitProvider;

  private Provider<GoogleTokenApi> googleTokenApiProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> authenticatedOkHttpClientProvider;

  private Provider<ApolloClient> apolloClientProvider;

  private Provider<Retrofit> apiRetrofitProvider;

  private Provider<Retrofit> accountsRetrofitProvider;

  private Provider<Retrofit> channelRetrofitProvider;

  private Provider<Retrofit> programmeRetrofitProvider;

  private Provider<EditorialApi> editorialApiProvider;

  private Provider<RecommendationApi> recommendationApiProvider;

  private Provider<SearchApi> searchApiProvider;

  private Provider<SeriesApi> seriesApiProvider;

  private Provider<ConsumeProgressApi> consumeProgressApiProvider;

  private Provider<WatchlistApi> watchlistApiProvider;

  private Provider<TvLoginApi> tvLoginApiProvider;

  private Provider<LogoutApi> logoutApiProvider;

  private Provider<LiveApi> liveApiProvider;

  private Provider<StaticContentApi> staticContentApiProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  // Stores the nine modules, then wires the providers. initialize() must run before initialize2().
  // initialize2 passes tokenStoreProvider, which initialize sets, into the auth interceptor and
  // token authenticator factories, so swapping the two calls would hand those factories null.
  private DaggerAppComponent(AppModule appModuleParam, PlayerModule playerModuleParam,
      IdlingResourceFactory idlingResourceFactoryParam,
      PreferencesProvider preferencesProviderParam, TrackingConfig trackingConfigParam,
      RepositoryModule repositoryModuleParam, NetworkConfig networkConfigParam,
      DatabaseProvider databaseProviderParam, UseCaseFactory useCaseFactoryParam,
      Application applicationParam) {
    this.appModule = appModuleParam;
    this.playerModule = playerModuleParam;
    this.idlingResourceFactory = idlingResourceFactoryParam;
    this.preferencesProvider = preferencesProviderParam;
    this.trackingConfig = trackingConfigParam;
    this.repositoryModule = repositoryModuleParam;
    this.networkConfig = networkConfigParam;
    this.databaseProvider = databaseProviderParam;
    this.useCaseFactory = useCaseFactoryParam;
    initialize();
    initialize2();
  }

  // Returns a fresh Builder on each call. Two builds therefore give two independent graphs, each
  // with its own DoubleCheck singletons, such as two TokenStores and two databases.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Only provider objects are created here; nothing is built. Order matters, because each create()
  // call reads the field's value at the moment it runs. A provider must therefore be assigned
  // before it is passed on. For example, trackerProvider and loggerProvider come before
  // atInternetTrackerProvider, and that comes before eventDispatcherProvider and
  // eventBroadcasterProvider. Moving a line above its inputs would pass null.
  private void initialize() {
    this.contextProvider = new ContextFactory(appModule);
    this.appConfigProvider = new AppConfigFactory(appModule);
    this.workSchedulerProvider = WorkSchedulerFactory.create(appModule);
    // The StringProvider binding comes from PreferencesStoreFactory over AppModule. It is
    // unscoped, so every view model that takes stringProvider.get() triggers a new factory call.
    this.stringProvider = PreferencesStoreFactory.create(appModule);
    // DefaultPreferencesFactory hands out the "channel" file, SecurePreferencesFactory the default one.
    this.channelPreferencesProvider = DefaultPreferencesFactory.create(preferencesProvider);
    this.defaultPreferencesProvider = SecurePreferencesFactory.create(preferencesProvider);
    // This is a lambda, not a factory. It reads databaseProvider when get() runs and caches
    // nothing, so every historyLocalSource() or watchlistStore() call asks getDatabasePreferences
    // again.
    this.databasePreferencesProvider = () -> databaseProvider.getDatabasePreferences();
    // A singleton. The same TvChannelManager reaches TvActivity, ChannelBroadcastReceiver,
    // SyncHighlightsWorker and DeleteInvalidDataWorker. It needs contextProvider and
    // channelPreferencesProvider to be assigned above it.
    this.tvChannelManagerProvider = DoubleCheck.provider(
        new ChannelManagerFactory(appModule, contextProvider, channelPreferencesProvider));
    // The whole graph shares one TokenStore. The auth interceptor, token authenticator, remote
    // sources, repositories and view models all receive this instance, so any state kept in it is
    // shared between them.
    this.tokenStoreProvider = DoubleCheck.provider(ApiFactory.create(preferencesProvider));
    // Three idling resources, each cached. The application, TvActivity, every page fragment and
    // VideoFragment receive these same three objects.
    this.fragmentsIdlingResourceProvider = DoubleCheck.provider(
        AnalyticsFactory.create(idlingResourceFactory));
    this.dataIdlingResourceProvider = DoubleCheck.provider(
        SecondaryAnalyticsFactory.create(idlingResourceFactory));
    this.videoIdlingResourceProvider = DoubleCheck.provider(
        TertiaryAnalyticsFactory.create(idlingResourceFactory));
    // Unscoped, so each get() asks PlayerModule again. In practice that happens once for every
    // VideoFragment injection.
    this.mediaSessionManagerProvider = PlayerFactory.create(playerModule);
    this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(trackingConfig));
    // The Logger and ErrorHandler bindings are unscoped. Each consumer below captures the provider
    // and gets a fresh factory result, while trackerProvider hands every consumer the one cached
    // Tracker.
    this.loggerProvider = ClientFactory.create(trackingConfig);
    this.errorHandlerProvider = app.config.AppConfigFactory.create(trackingConfig);
    this.atInternetTrackerProvider = DoubleCheck.provider(
        TrackingEventsFactory.create(trackingConfig, trackerProvider, loggerProvider));
    this.playerTrackerProvider = DoubleCheck.provider(TrackingSessionFactory.create(trackingConfig));
    // A singleton dispatcher shared by TvActivity, every page fragment, SearchViewModel,
    // AuthViewModel and ProfileViewModel. It is built from the AtInternetTracker, PlayerTracker,
    // ErrorHandler and default preferences providers.
    this.eventDispatcherProvider = DoubleCheck.provider(TrackingHubFactory.create(trackingConfig,
        atInternetTrackerProvider, playerTrackerProvider, errorHandlerProvider,
        defaultPreferencesProvider));
    // A singleton that page fragments receive through EventsInjector.setSettings. It depends on
    // the default preferences, the Tracker, the AtInternetTracker, the ErrorHandler and the
    // Logger.
    this.eventBroadcasterProvider = DoubleCheck.provider(app.config.RepositoryFactory.create(
        trackingConfig, defaultPreferencesProvider, trackerProvider, atInternetTrackerProvider,
        errorHandlerProvider, loggerProvider));
  }

  // Network, API and database providers. The lambdas in this method capture this and read the
  // fields only when get() runs, so their position in the method does not matter. Only the
  // create() calls need their inputs assigned first. Everything must be assigned before the first
  // get(), which the constructor guarantees.
  private void initialize2() {
    this.mockResponsesProvider = DoubleCheck.provider((Provider<MockResponses>) () -> networkConfig.createDataStore());
    // The interceptor is cached and built from the single MockResponses. Both OkHttpClients
    // receive this same interceptor object.
    this.mockInterceptorProvider = DoubleCheck.provider(
        (Provider<MockInterceptor>) () -> networkConfig.createAssetRepository(mockResponsesProvider.get()));
    this.authInterceptorProvider = ApiClientFactory.create(networkConfig, tokenStoreProvider);
    this.userAgentInterceptorProvider = DatabaseHolderFactory.create(networkConfig);
    this.staticTokenInterceptorProvider = ConfigRepositoryFactory.create(networkConfig);
    // The plain client carries the auth interceptor, the user agent and the mock interceptor, but
    // not the TokenAuthenticator. Apollo and the accounts, channel and programme Retrofits all
    // share this one client.
    this.okHttpClientProvider = DoubleCheck.provider(HttpClientFactory.create(networkConfig,
        authInterceptorProvider, userAgentInterceptorProvider, mockInterceptorProvider));
    this.moshiProvider = DoubleCheck.provider((Provider<Moshi>) () -> networkConfig.createMoshi());
    this.identityRetrofitProvider = DoubleCheck.provider(
        RetrofitDefaultFactory.create(networkConfig, moshiProvider));
    // GoogleTokenApi rides on the identity Retrofit and feeds TokenAuthenticator, which in turn
    // goes into the authenticated client. identityRetrofitProvider takes only Moshi from this
    // graph. If it took authenticatedOkHttpClientProvider, building the authenticated client would
    // end up calling itself.
    this.googleTokenApiProvider = ApiServiceFactory.create(serviceFactory, identityRetrofitProvider);
    this.tokenAuthenticatorProvider = app.di.provider.RepositoryFactory.create(networkConfig,
        tokenStoreProvider, googleTokenApiProvider);
    // The authenticated client uses the static token interceptor instead of the auth interceptor,
    // and adds the TokenAuthenticator. Only apiRetrofitProvider uses it, which makes it the client
    // behind the six APIs assigned from apiRetrofitProvider below.
    this.authenticatedOkHttpClientProvider = DoubleCheck.provider(
        (Provider<OkHttpClient>) () -> networkConfig.createAuthenticatedOkHttpClient(staticTokenInterceptorProvider.get(),
            mockInterceptorProvider.get(), userAgentInterceptorProvider.get(),
            tokenAuthenticatorProvider.get()));
    // The ApolloClient is cached over the plain OkHttpClient. GraphQL requests therefore pass
    // through the auth interceptor, but this graph gives them no TokenAuthenticator.
    this.apolloClientProvider = DoubleCheck.provider(
        InterceptorFactory.create(networkConfig, okHttpClientProvider));
    this.apiRetrofitProvider = DoubleCheck.provider(
        RetrofitFactory.create(networkConfig, authenticatedOkHttpClientProvider, moshiProvider));
    this.accountsRetrofitProvider = DoubleCheck.provider(
        RetrofitAlternateFactory.create(networkConfig, okHttpClientProvider, moshiProvider));
    this.channelRetrofitProvider = DoubleCheck.provider(
        (Provider<Retrofit>) () -> networkConfig.createChannelRetrofit(okHttpClientProvider.get(), moshiProvider.get()));
    this.programmeRetrofitProvider = DoubleCheck.provider(
        (Provider<Retrofit>) () -> networkConfig.createProgrammeRetrofit(okHttpClientProvider.get(), moshiProvider.get()));
    // The API providers are unscoped. Every get() runs the factory again, with the shared
    // ServiceFactory and the cached Retrofit, so only the Retrofit, client and Moshi beneath each
    // API are guaranteed to be single. The field being assigned, not the factory's name, tells
    // which API each line yields.
    this.editorialApiProvider = RemoteCacheFactory.create(serviceFactory, apiRetrofitProvider);
    this.recommendationApiProvider = PlayerStateFactory.create(serviceFactory, apiRetrofitProvider);
    this.searchApiProvider = EpgStoreFactory.create(serviceFactory, apiRetrofitProvider);
    this.seriesApiProvider = FavoritesStoreFactory.create(serviceFactory, apiRetrofitProvider);
    this.consumeProgressApiProvider = ImageLoaderFactory.create(serviceFactory, apiRetrofitProvider);
    this.watchlistApiProvider = SettingsCacheFactory.create(serviceFactory, apiRetrofitProvider);
    this.tvLoginApiProvider = NotificationStoreFactory.create(serviceFactory, accountsRetrofitProvider);
    this.logoutApiProvider = HttpApiFactory.create(serviceFactory, accountsRetrofitProvider);
    this.liveApiProvider = ContentStoreFactory.create(serviceFactory, programmeRetrofitProvider);
    this.staticContentApiProvider = DataRepositoryFactory.create(serviceFactory, channelRetrofitProvider);
    // The database is built lazily by the first get(), usually from inside a repository helper.
    // After that, every local store, history source and watchlist store receives this same
    // AppDatabase.
    this.appDatabaseProvider = DoubleCheck.provider((Provider<AppDatabase>) () -> databaseProvider.buildDatabase());
  }

  // RepositoryModule and UseCaseFactory: no factories exist for these, so the module is called directly.

  private PageStore pageStore() {
    // The helpers from here on cache nothing. Each call asks repositoryModule, useCaseFactory or a
    // constructor again, and whatever sharing exists comes only from the DoubleCheck providers
    // they read, such as appDatabaseProvider, apolloClientProvider and tokenStoreProvider.
    return repositoryModule.createDatabaseSource(appDatabaseProvider.get());
  }

  private PageRemoteSource pageRemoteSource() {
    // Combines the shared ApolloClient with an EditorialApi. Every call also triggers a fresh
    // editorialApiProvider.get().
    return repositoryModule.createMergeRepository(apolloClientProvider.get(), editorialApiProvider.get());
  }

  private CacheClearer cacheClearer() {
    return repositoryModule.provideCacheClearer(appDatabaseProvider.get());
  }

  private GuideLocalSource guideLocalSource() {
    return repositoryModule.createTrackingStore(appDatabaseProvider.get());
  }

  private GuideRemoteSource guideRemoteSource() {
    return repositoryModule.createNetworkSource(apolloClientProvider.get());
  }

  private LiveStreamStore liveStreamStore() {
    return repositoryModule.createSyncStore(appDatabaseProvider.get());
  }

  private LiveProgramSource liveProgramSource() {
    // Combines LiveApi, which sits on the programme Retrofit, with EditorialApi, which sits on the
    // API Retrofit. A single live source therefore talks through both OkHttpClients.
    return repositoryModule.createCombinedSource(liveApiProvider.get(), editorialApiProvider.get());
  }

  private TvLoginSource tvLoginSource() {
    return repositoryModule.createHistorySource(tvLoginApiProvider.get());
  }

  private HistoryLocalSource historyLocalSource() {
    // Takes the shared database plus the current database preferences. watchlistStore() below
    // takes the same pair, so history and watchlist keep their data in the same places.
    return repositoryModule.createPreferencesStore(appDatabaseProvider.get(),
        databasePreferencesProvider.get());
  }

  private ProgressRemoteSource progressRemoteSource() {
    // The remote progress source receives the shared TokenStore alongside its API.
    // watchlistRemoteSource() takes the same store, so both see the session the interceptors use.
    return repositoryModule.createSettingsSource(tokenStoreProvider.get(),
        consumeProgressApiProvider.get());
  }

  private RecommendationsRepository recommendationsRepository() {
    return repositoryModule.createProgressSource(searchApiProvider.get(),
        recommendationApiProvider.get());
  }

  private SearchSource searchSource() {
    return repositoryModule.createSearchSource(searchApiProvider.get(), apolloClientProvider.get());
  }

  private LocalSeriesSource localSeriesSource() {
    return repositoryModule.createBookmarkStore(appDatabaseProvider.get());
  }

  private RemoteSeriesSource remoteSeriesSource() {
    return repositoryModule.createFilterSource(apolloClientProvider.get(), seriesApiProvider.get(),
        editorialApiProvider.get());
  }

  private PlayerRepository playerRepository() {
    return repositoryModule.createCacheSource(appDatabaseProvider.get());
  }

  private CompilationRepository compilationRepository() {
    return repositoryModule.createRemoteSource(apolloClientProvider.get());
  }

  private WatchlistStore watchlistStore() {
    return repositoryModule.createSessionStore(appDatabaseProvider.get(),
        databasePreferencesProvider.get());
  }

  private WatchlistRemoteSource watchlistRemoteSource() {
    return repositoryModule.createSessionSource(tokenStoreProvider.get(), watchlistApiProvider.get());
  }

  private GuideRepository guideRepository() {
    // The three useCaseFactory helpers build their inputs by calling the source helpers above.
    // Each guideRepository(), seriesRepository() or videoByIdRepository() call therefore repeats
    // those repositoryModule calls as well.
    return useCaseFactory.createLoader(guideLocalSource(), guideRemoteSource());
  }

  private SeriesRepository seriesRepository() {
    return useCaseFactory.createEditor(localSeriesSource(), remoteSeriesSource(), searchSource());
  }

  private VideoByIdRepository videoByIdRepository() {
    return useCaseFactory.createUpdater(playerRepository(), compilationRepository());
  }

  // Repositories and use cases built from their constructors.

  private HighlightsRepository highlightsRepository() {
    // One HighlightsRepository costs two repositoryModule calls and one
    // editorialApiProvider.get(). Highlights view models and both highlights workers each trigger
    // this afresh.
    return new HighlightsRepository(pageStore(), pageRemoteSource(), tokenStoreProvider.get());
  }

  private PageRepository pageRepository() {
    // Used by ChannelsViewModel and by SyncChannelRecommendationsWorker. Each of them gets its own
    // repository over the shared database and ApolloClient.
    return new PageRepository(pageStore(), pageRemoteSource());
  }

  private EpgRepository epgRepository() {
    return new EpgRepository(guideRepository());
  }

  private ChannelShowsUseCase channelShowsUseCase() {
    return new ChannelShowsUseCase(seriesRepository());
  }

  private SessionReset sessionReset() {
    // Collects five stores that hold cached or per-user data: the guide repository, the cache
    // clearer, the page store, the watchlist store and the local history. The application,
    // AuthViewModel and DeleteInvalidDataWorker each get their own SessionReset, but all five
    // stores sit on the same AppDatabase.
    return new SessionReset(guideRepository(), cacheClearer(), pageStore(), watchlistStore(),
        historyLocalSource());
  }

  private SearchInteractor searchInteractor() {
    return new SearchInteractor(searchSource());
  }

  private LivestreamRepository livestreamRepository() {
    return new LivestreamRepository(liveStreamStore(), liveProgramSource());
  }

  private WatchStateRepository watchStateRepository() {
    // WatchStateRepository and WatchlistRemover each call watchlistStore() and
    // watchlistRemoteSource() themselves. The only things they share are the TokenStore and the
    // database beneath.
    return new WatchStateRepository(tokenStoreProvider.get(), playerRepository(), watchlistStore(),
        watchlistRemoteSource());
  }

  private WatchlistRemover watchlistRemover() {
    return new WatchlistRemover(tokenStoreProvider.get(), watchlistStore(), watchlistRemoteSource());
  }

  private WatchStateObserver watchStateObserver() {
    return new WatchStateObserver(watchlistStore());
  }

  private HistoryStatusReader historyStatusReader() {
    return new HistoryStatusReader(historyLocalSource(), progressRemoteSource());
  }

  // View models behind ViewModelFactory, one provider per class the screens obtain.

  private HighlightsViewModel highlightsViewModel() {
    // The view model helpers build a whole dependency tree on each call. The map below wraps each
    // helper as a provider, so every get() from ViewModelFactory yields a new view model with new
    // repositories.
    return new HighlightsViewModel(highlightsRepository(), tokenStoreProvider.get());
  }

  private EditorialViewModel editorialViewModel() {
    // EditorialViewModel takes app.highlights.HighlightRepository. That is a different type from
    // the app.page.repository2.HighlightsRepository used by highlightsViewModel, even though both
    // are built from pageStore, pageRemoteSource and the TokenStore.
    return new EditorialViewModel(
        new HighlightRepository(pageStore(), pageRemoteSource(), tokenStoreProvider.get()),
        tokenStoreProvider.get());
  }

  private LiveViewModel liveViewModel() {
    // liveProgramSource() is called once for TeaserRepository and again inside
    // livestreamRepository(). One LiveViewModel therefore triggers two createCombinedSource calls.
    return new LiveViewModel(new TeaserRepository(liveProgramSource()), livestreamRepository(),
        stringProvider.get());
  }

  private GuideViewModel guideViewModel() {
    return new GuideViewModel(epgRepository());
  }

  private SearchViewModel searchViewModel() {
    // SearchViewModel gets two separate paths to SearchApi. searchInteractor() reaches it through
    // searchSource(), and SearchWidgetLoader reaches it through recommendationsRepository(). Each
    // path triggers its own searchApiProvider.get().
    return new SearchViewModel(searchInteractor(), new SearchWidgetLoader(recommendationsRepository()),
        stringProvider.get(), eventDispatcherProvider.get());
  }

  private SeriesViewModel seriesViewModel() {
    // Worked example of how calls multiply. The three use cases call remoteSeriesSource()
    // directly, and the two seriesRepository() calls each call it once more. That makes five
    // createFilterSource calls, plus two each of localSeriesSource() and searchSource(), all
    // sharing one ApolloClient and one AppDatabase.
    return new SeriesViewModel(new SeriesDetailUseCase(remoteSeriesSource()),
        new SeriesEpisodesUseCase(remoteSeriesSource()),
        new SeriesResultsUseCase(remoteSeriesSource()),
        new FavoriteToggleUseCase(seriesRepository()),
        new ObserveShowFavoriteUseCase(seriesRepository()), watchStateRepository(),
        watchlistRemover(), watchStateObserver());
  }

  private AlphabetViewModel alphabetViewModel() {
    return new AlphabetViewModel(channelShowsUseCase());
  }

  private ChannelsViewModel channelsViewModel() {
    return new ChannelsViewModel(new ChannelFilter(), pageRepository());
  }

  private AuthViewModel authViewModel() {
    // tokenStoreProvider.get() is read three times here but returns the same instance each time.
    // The view model, UserInfoRepository and LogoutUseCase all hold one TokenStore, and LogoutApi
    // sits on the accounts Retrofit.
    return new AuthViewModel(tokenStoreProvider.get(), new UserInfoRepository(tokenStoreProvider.get()),
        new LogoutUseCase(tokenStoreProvider.get(), logoutApiProvider.get()), sessionReset(),
        eventDispatcherProvider.get());
  }

  private TvLoginViewModel tvLoginViewModel() {
    // CodeRepository and the login repository each get their own tvLoginSource() over TvLoginApi.
    // AuthSessionSaver receives the shared TokenStore.
    return new TvLoginViewModel(stringProvider.get(), new CodeRepository(tvLoginSource()),
        new app.tvlogin.TvLoginRepository(tvLoginSource(),
            new AuthSessionSaver(tokenStoreProvider.get())));
  }

  private CompilationViewModel compilationViewModel() {
    // The fully qualified name is required here. The simple name CompilationRepository already
    // refers to the imported app.data.video type, which compilationRepository() returns and which
    // this wrapper takes.
    return new CompilationViewModel(
        new app.video.repository.CompilationRepository(compilationRepository()));
  }

  private ProfileViewModel profileViewModel() {
    // HistorySyncRepository and WatchlistRepository each call playerRepository() and
    // compilationRepository() themselves. One ProfileViewModel therefore triggers two of each,
    // plus a seriesRepository() call for the favourites.
    return new ProfileViewModel(stringProvider.get(), new FavoriteShowsUseCase(seriesRepository()),
        new HistorySyncRepository(tokenStoreProvider.get(), playerRepository(),
            compilationRepository(), historyLocalSource(), progressRemoteSource()),
        new WatchlistRepository(tokenStoreProvider.get(), playerRepository(),
            compilationRepository(), watchlistStore(), watchlistRemoteSource()),
        eventDispatcherProvider.get());
  }

  private SettingsViewModel settingsViewModel() {
    // The legal text comes through StaticContentApi, which sits on the channel Retrofit over the
    // plain OkHttpClient.
    return new SettingsViewModel(new LegalTextUseCase(staticContentApiProvider.get()));
  }

  private VideoStatusViewModel videoStatusViewModel() {
    // historyLocalSource() is called four times here, once each for PlaybackProgressSource,
    // HistoryDeleter and PlaybackHistoryChecker, and once through historyStatusReader-style wiring
    // is not involved. Each call reads the database preferences again, but all of them share one
    // AppDatabase.
    return new VideoStatusViewModel(new PlaybackProgressSource(historyLocalSource()),
        watchStateObserver(), watchStateRepository(), watchlistRemover(),
        new HistoryDeleter(tokenStoreProvider.get(), historyLocalSource(), progressRemoteSource()),
        new PlaybackHistoryChecker(historyLocalSource()));
  }

  private VideoDetailViewModel videoDetailViewModel() {
    // Worked example. playerRepository() runs three times: directly for ShowPlaybackRepository,
    // inside videoByIdRepository(), and for HistorySaver. liveProgramSource() runs twice: for
    // LiveVideoRepository and inside livestreamRepository(). historyLocalSource() and
    // progressRemoteSource() each run twice.
    return new VideoDetailViewModel(
        new ShowPlaybackRepository(playerRepository(), compilationRepository(), seriesRepository(),
            historyLocalSource(), progressRemoteSource()),
        new LiveVideoRepository(videoByIdRepository(), liveProgramSource()),
        new HistorySaver(tokenStoreProvider.get(), playerRepository(), historyLocalSource(),
            progressRemoteSource()),
        stringProvider.get(), livestreamRepository(), new WidgetRepository(recommendationsRepository()));
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // 15 is the expected size and matches the number of puts. Adding a view model means writing a
    // helper, adding a put here and raising the count. The raw double cast drops the generic type
    // so that a Provider of a subclass fits Provider<ViewModel>, which Java generics reject
    // otherwise. The class suppresses the resulting unchecked warning.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(15)
        .put(HighlightsViewModel.class, (Provider) (Provider<HighlightsViewModel>) this::highlightsViewModel)
        .put(EditorialViewModel.class, (Provider) (Provider<EditorialViewModel>) this::editorialViewModel)
        .put(LiveViewModel.class, (Provider) (Provider<LiveViewModel>) this::liveViewModel)
        .put(GuideViewModel.class, (Provider) (Provider<GuideViewModel>) this::guideViewModel)
        .put(SearchViewModel.class, (Provider) (Provider<SearchViewModel>) this::searchViewModel)
        .put(SeriesViewModel.class, (Provider) (Provider<SeriesViewModel>) this::seriesViewModel)
        .put(AlphabetViewModel.class, (Provider) (Provider<AlphabetViewModel>) this::alphabetViewModel)
        .put(ChannelsViewModel.class, (Provider) (Provider<ChannelsViewModel>) this::channelsViewModel)
        .put(AuthViewModel.class, (Provider) (Provider<AuthViewModel>) this::authViewModel)
        .put(TvLoginViewModel.class, (Provider) (Provider<TvLoginViewModel>) this::tvLoginViewModel)
        .put(CompilationViewModel.class, (Provider) (Provider<CompilationViewModel>) this::compilationViewModel)
        .put(ProfileViewModel.class, (Provider) (Provider<ProfileViewModel>) this::profileViewModel)
        .put(SettingsViewModel.class, (Provider) (Provider<SettingsViewModel>) this::settingsViewModel)
        .put(VideoStatusViewModel.class, (Provider) (Provider<VideoStatusViewModel>) this::videoStatusViewModel)
        .put(VideoDetailViewModel.class, (Provider) (Provider<VideoDetailViewModel>) this::videoDetailViewModel)
        .build();
  }

  private ViewModelFactory viewModelFactory() {
    // Called on every injection of an activity or fragment. Each one receives its own
    // ViewModelFactory over a freshly built map.
    return ViewModelFactoryProvider.provideViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  // One AndroidInjector.Factory per contributed class; activity, fragments, provider and receiver
  // all resolve through the same map.

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // 21 entries: TvActivity, the content provider, the broadcast receiver and eighteen fragments.
    // Each value is a constructor reference to an inner class that captures this component, so
    // every lookup creates a new factory, which calls back into the helpers above. The lookup is
    // by the exact runtime class, so a subclass of a listed fragment is not covered.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21)
        .put(TvActivity.class, (Provider) (Provider<TvActivityMembersInjector.Builder>) TvActivityMembersInjectorFactory::new)
        .put(AssistantContentProvider.class, (Provider) (Provider<AssistantContentProviderMembersInjector.Builder>) AssistantContentProviderMembersInjectorFactory::new)
        .put(ChannelBroadcastReceiver.class, (Provider) (Provider<ChannelBroadcastReceiverMembersInjector.Builder>) ChannelBroadcastReceiverMembersInjectorFactory::new)
        .put(AlphabetFragment.class, (Provider) (Provider<AlphabetSubcomponent.AlphabetSubcomponentBuilder>) AlphabetSubcomponentFactory::new)
        .put(ChannelDetailFragment.class, (Provider) (Provider<ChannelDetailSubcomponent.ChannelDetailSubcomponentBuilder>) ChannelDetailSubcomponentFactory::new)
        .put(ChannelsFragment.class, (Provider) (Provider<ChannelsSubcomponent.ChannelsSubcomponentBuilder>) ChannelsSubcomponentFactory::new)
        .put(CompilationFragment.class, (Provider) (Provider<CompilationSubcomponent.CompilationSubcomponentBuilder>) CompilationSubcomponentFactory::new)
        .put(EditorialFragment.class, (Provider) (Provider<EditorialSubcomponent.EditorialSubcomponentBuilder>) EditorialSubcomponentFactory::new)
        .put(DiscoverFragment.class, (Provider) (Provider<FeatureSubcomponent.FeatureSubcomponentBuilder>) FeatureSubcomponentFactory::new)
        .put(GuideFragment.class, (Provider) (Provider<GuideSubcomponent.GuideSubcomponentBuilder>) GuideSubcomponentFactory::new)
        .put(HighlightsFragment.class, (Provider) (Provider<HighlightsSubcomponent.HighlightsSubcomponentBuilder>) HighlightsSubcomponentFactory::new)
        .put(LiveFragment.class, (Provider) (Provider<LiveSubcomponent.LiveSubcomponentBuilder>) LiveSubcomponentFactory::new)
        .put(LogoutGuidedStepFragment.class, (Provider) (Provider<ProfileAvatarSubcomponent.ProfileAvatarSubcomponentBuilder>) ProfileAvatarSubcomponentFactory::new)
        .put(ProfileFragment.class, (Provider) (Provider<ProfileHomeSubcomponent.ProfileHomeSubcomponentBuilder>) ProfileHomeSubcomponentFactory::new)
        .put(TvLoginFragment.class, (Provider) (Provider<ProfileSubcomponent.ProfileSubcomponentBuilder>) ProfileSubcomponentFactory::new)
        .put(ProfileSyncStepFragment.class, (Provider) (Provider<AndroidInjector.Factory<ProfileSyncStepFragment>>) ProfileSyncStepFragmentFactory::new)
        .put(SearchFragment.class, (Provider) (Provider<SearchSubcomponent.SearchSubcomponentBuilder>) SearchSubcomponentFactory::new)
        .put(SeriesFragment.class, (Provider) (Provider<SeriesSubcomponent.SeriesSubcomponentBuilder>) SeriesSubcomponentFactory::new)
        .put(SettingsFragment.class, (Provider) (Provider<SettingsSubcomponent.SettingsSubcomponentBuilder>) SettingsSubcomponentFactory::new)
        .put(ClearVideoHistoryFragment.class, (Provider) (Provider<SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder>) SettingsDetailSubcomponentFactory::new)
        .put(VideoFragment.class, (Provider) (Provider<WatchlistSubcomponent.WatchlistSubcomponentBuilder>) WatchlistSubcomponentFactory::new)
        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The map keyed by class name strings is empty, so the class-keyed map above is the only
    // source of factories. A new dispatcher and map are built for the application, each activity
    // and each fragment that receives one.
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @Override
  public void inject(TvApplication arg0) {
    // The application is injected through the private helper so that TvApplication and
    // BaseApplication members are set in one pass.
    injectTvApplication(arg0);
  }

  @Override
  public void inject(SyncGuideWorker worker) {
    // Worker injection builds the repository tree fresh for each worker instance. Only
    // TvChannelManager and the DoubleCheck objects beneath the repositories are shared with the
    // UI.
    SyncGuideWorkerInjector.injectGuide(worker, epgRepository());
  }

  @Override
  public void inject(SyncDasersteHighlightsWorker worker) {
    SyncDasersteHighlightsWorkerInjector.injectHighlights(worker, highlightsRepository());
  }

  @Override
  public void inject(SyncHighlightsWorker worker) {
    SyncHighlightsWorkerInjector.injectHighlights(worker, highlightsRepository());
    // SyncHighlightsWorker also receives the cached TvChannelManager, the same instance that
    // TvActivity and ChannelBroadcastReceiver hold.
    SyncHighlightsWorkerInjector.injectChannelManager(worker, tvChannelManagerProvider.get());
  }

  @Override
  public void inject(SyncShowsWorker worker) {
    // This is the same use case type that AlphabetViewModel uses, built over its own
    // seriesRepository() call.
    SyncShowsWorkerInjector.injectShows(worker, channelShowsUseCase());
  }

  @Override
  public void inject(SyncChannelRecommendationsWorker worker) {
    SyncChannelRecommendationsWorkerInjector.injectRecommendations(worker, pageRepository());
  }

  @Override
  public void inject(DeleteInvalidDataWorker worker) {
    // Gets a new SessionReset over the shared database, together with the cached TvChannelManager.
    DeleteInvalidDataWorkerInjector.injectDeleteData(worker, sessionReset());
    DeleteInvalidDataWorkerInjector.injectTvChannelManager(worker, tvChannelManagerProvider.get());
  }

  private TvApplication injectTvApplication(TvApplication instance) {
    // The DaggerApplication injector field is set first, then the BaseApplication fields. The same
    // instance is returned so that callers can chain.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    injectBaseApplication(instance);
    return instance;
  }

  private void injectBaseApplication(BaseApplication instance) {
    // The three idling resources are the cached instances that TvActivity and the fragments also
    // receive. sessionReset() is built once, at this point, and kept by the application.
    // defaultPreferencesProvider.get() is read when the application is injected.
    SettingsInjector.setSecondaryAnalytics(instance, fragmentsIdlingResourceProvider.get());
    SettingsInjector.setPrimaryAnalytics(instance, dataIdlingResourceProvider.get());
    SettingsInjector.setTertiaryAnalytics(instance, videoIdlingResourceProvider.get());
    SettingsInjector.setConsentManager(instance, mockResponsesProvider.get());
    SettingsInjector.setScreenTracker(instance, sessionReset());
    SettingsInjector.setPreferences(instance, defaultPreferencesProvider.get());
  }

  private void injectInjectedActivity(InjectedActivity instance) {
    // Assigns the two InjectedActivity fields directly, so those fields must be visible from this
    // package. Each activity gets a new factory and a new dispatcher.
    instance.viewModelFactory = viewModelFactory();
    instance.supportFragmentInjector = dispatchingAndroidInjectorOfObject();
  }

  private TvActivity injectTvActivity(TvActivity instance) {
    // Supertype fields are set first, then TvActivity's own. The activity receives the cached
    // fragments idling resource, the same instance the application and page fragments hold, plus
    // an unscoped WorkScheduler.
    injectInjectedActivity(instance);
    SecondaryEventsInjector.setSecondaryEvents(instance, eventDispatcherProvider.get());
    SecondaryEventsInjector.setTertiaryAnalytics(instance, fragmentsIdlingResourceProvider.get());
    TvActivityInjector.injectChannelManager(instance, tvChannelManagerProvider.get());
    TvActivityInjector.injectContentSyncManager(instance, workSchedulerProvider.get());
    return instance;
  }

  private void injectInjectedFragment(InjectedFragment instance) {
    // The fragment counterpart of injectInjectedActivity. The view model factory and child
    // fragment injector are set directly and rebuilt on each call.
    instance.factory = viewModelFactory();
    instance.childFragmentInjector = dispatchingAndroidInjectorOfObject();
  }

  private <T extends PageFragment> T injectPageFragment(T instance) {
    // The method is generic so it can return the caller's own type. TvLoginFragment and
    // SearchFragment rely on this to assign appConfig straight after page injection.
    injectInjectedFragment(instance);
    EventsInjector.setEvents(instance, eventDispatcherProvider.get());
    EventsInjector.setPrimaryAnalytics(instance, fragmentsIdlingResourceProvider.get());
    EventsInjector.setSecondaryAnalytics(instance, dataIdlingResourceProvider.get());
    // eventBroadcasterProvider is cached, so every page fragment receives the same
    // EventBroadcaster.
    EventsInjector.setSettings(instance, eventBroadcasterProvider.get());
    return instance;
  }

  private final class TvActivityMembersInjectorFactory implements TvActivityMembersInjector.Builder {
    @Override
    public TvActivityMembersInjector create(TvActivity arg0) {
      // checkNotNull fails at once with a NullPointerException. The returned injector ignores arg0
      // and injects whatever instance is passed to inject; dagger-android passes it the same
      // object it gave to create.
      Preconditions.checkNotNull(arg0);
      return instance -> injectTvActivity(instance);
    }
  }

  private final class AssistantContentProviderMembersInjectorFactory implements AssistantContentProviderMembersInjector.Builder {
    @Override
    public AssistantContentProviderMembersInjector create(AssistantContentProvider arg0) {
      Preconditions.checkNotNull(arg0);
      // Each injection of the content provider builds a new SearchInteractor over its own
      // searchSource().
      return instance -> AssistantContentProviderInjector.injectContentDataSource(instance,
          searchInteractor());
    }
  }

  private final class ChannelBroadcastReceiverMembersInjectorFactory implements ChannelBroadcastReceiverMembersInjector.Builder {
    @Override
    public ChannelBroadcastReceiverMembersInjector create(ChannelBroadcastReceiver arg0) {
      Preconditions.checkNotNull(arg0);
      // The WorkScheduler is unscoped, so this is a fresh AppModule call. The channel manager is
      // the cached instance shared with TvActivity and the workers.
      return instance -> {
        ChannelBroadcastReceiverInjector.injectContentSyncManager(instance, workSchedulerProvider.get());
        ChannelBroadcastReceiverInjector.injectTvChannelManager(instance, tvChannelManagerProvider.get());
      };
    }
  }

  private final class AlphabetSubcomponentFactory implements AlphabetSubcomponent.AlphabetSubcomponentBuilder {
    @Override
    public AlphabetSubcomponent create(AlphabetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Most fragment factories reduce to injectPageFragment alone. The only difference between
      // them is the fragment class they are keyed by in the injector map.
      return instance -> injectPageFragment(instance);
    }
  }

  private final class ChannelDetailSubcomponentFactory implements ChannelDetailSubcomponent.ChannelDetailSubcomponentBuilder {
    @Override
    public ChannelDetailSubcomponent create(ChannelDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class ChannelsSubcomponentFactory implements ChannelsSubcomponent.ChannelsSubcomponentBuilder {
    @Override
    public ChannelsSubcomponent create(ChannelsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class CompilationSubcomponentFactory implements CompilationSubcomponent.CompilationSubcomponentBuilder {
    @Override
    public CompilationSubcomponent create(CompilationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class SettingsSubcomponentFactory implements SettingsSubcomponent.SettingsSubcomponentBuilder {
    @Override
    public SettingsSubcomponent create(SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // SettingsFragment gets full page injection. Its detail screen, ClearVideoHistoryFragment,
      // takes a different path further below.
      return instance -> injectPageFragment(instance);
    }
  }

  private final class EditorialSubcomponentFactory implements EditorialSubcomponent.EditorialSubcomponentBuilder {
    @Override
    public EditorialSubcomponent create(EditorialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class FeatureSubcomponentFactory implements FeatureSubcomponent.FeatureSubcomponentBuilder {
    @Override
    public FeatureSubcomponent create(DiscoverFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // DiscoverFragment is keyed to FeatureSubcomponent and gets plain page injection.
      return instance -> injectPageFragment(instance);
    }
  }

  private final class GuideSubcomponentFactory implements GuideSubcomponent.GuideSubcomponentBuilder {
    @Override
    public GuideSubcomponent create(GuideFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class HighlightsSubcomponentFactory implements HighlightsSubcomponent.HighlightsSubcomponentBuilder {
    @Override
    public HighlightsSubcomponent create(HighlightsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class LiveSubcomponentFactory implements LiveSubcomponent.LiveSubcomponentBuilder {
    @Override
    public LiveSubcomponent create(LiveFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class ProfileAvatarSubcomponentFactory implements ProfileAvatarSubcomponent.ProfileAvatarSubcomponentBuilder {
    @Override
    public ProfileAvatarSubcomponent create(LogoutGuidedStepFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // LogoutGuidedStepFragment is not a page fragment. It gets only a child injector and a
        // view model factory: no event dispatcher, idling resources or broadcaster.
        instance.childFragmentInjector = dispatchingAndroidInjectorOfObject();
        instance.factory = viewModelFactory();
      };
    }
  }

  private final class ProfileHomeSubcomponentFactory implements ProfileHomeSubcomponent.ProfileHomeSubcomponentBuilder {
    @Override
    public ProfileHomeSubcomponent create(ProfileFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class ProfileSubcomponentFactory implements ProfileSubcomponent.ProfileSubcomponentBuilder {
    @Override
    public ProfileSubcomponent create(TvLoginFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // Page injection runs first, then appConfig is assigned. appConfigProvider is unscoped, so
      // the value comes from a fresh AppConfigFactory call on each injection.
      return instance -> injectPageFragment(instance).appConfig = appConfigProvider.get();
    }
  }

  private final class ProfileSyncStepFragmentFactory implements AndroidInjector.Factory<ProfileSyncStepFragment> {
    @Override
    public AndroidInjector<ProfileSyncStepFragment> create(ProfileSyncStepFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Registered as a plain AndroidInjector.Factory rather than a subcomponent builder. It
        // receives only the view model factory and the child injector.
        instance.viewModelFactory = viewModelFactory();
        instance.childFragmentInjector = dispatchingAndroidInjectorOfObject();
      };
    }
  }

  private final class SearchSubcomponentFactory implements SearchSubcomponent.SearchSubcomponentBuilder {
    @Override
    public SearchSubcomponent create(SearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      // The same two steps as TvLoginFragment: page injection, then an unscoped appConfig.
      return instance -> injectPageFragment(instance).appConfig = appConfigProvider.get();
    }
  }

  private final class SeriesSubcomponentFactory implements SeriesSubcomponent.SeriesSubcomponentBuilder {
    @Override
    public SeriesSubcomponent create(SeriesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> injectPageFragment(instance);
    }
  }

  private final class SettingsDetailSubcomponentFactory implements SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder {
    @Override
    public SettingsDetailSubcomponent create(ClearVideoHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // This fragment gets a new HistoryStatusReader and a child injector, but no view model
        // factory and none of the page fragment fields.
        instance.deleteRecentVideos = historyStatusReader();
        instance.childFragmentInjector = dispatchingAndroidInjectorOfObject();
      };
    }
  }

  private final class WatchlistSubcomponentFactory implements WatchlistSubcomponent.WatchlistSubcomponentBuilder {
    @Override
    public WatchlistSubcomponent create(VideoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return instance -> {
        // Page injection runs first, then two extra fields. One is the cached video idling
        // resource, the same instance the application holds. The other is the unscoped
        // MediaSessionManager from PlayerModule.
        injectPageFragment(instance);
        instance.videoIdlingResource = videoIdlingResourceProvider.get();
        instance.videoSession = mediaSessionManagerProvider.get();
      };
    }
  }

  // Collects the nine modules and the application for build(). A Builder can build more than once,
  // and each build gives a separate component with its own singletons.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private PlayerModule playerModule;

    private IdlingResourceFactory idlingResourceFactory;

    private PreferencesProvider preferencesProvider;

    private TrackingConfig trackingConfig;

    private RepositoryModule repositoryModule;

    private NetworkConfig networkConfig;

    private DatabaseProvider databaseProvider;

    private UseCaseFactory useCaseFactory;

    private Application application;

    @Override
    public Builder application(Application application) {
      // Every setter rejects null at once with a NullPointerException and returns this for
      // chaining. Calling a setter twice keeps the last value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Override
    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    @Override
    public Builder idlingResourceFactory(IdlingResourceFactory idlingResourceFactory) {
      this.idlingResourceFactory = Preconditions.checkNotNull(idlingResourceFactory);
      return this;
    }

    @Override
    public Builder preferencesProvider(PreferencesProvider preferencesProvider) {
      this.preferencesProvider = Preconditions.checkNotNull(preferencesProvider);
      return this;
    }

    @Override
    public Builder trackingConfig(TrackingConfig trackingConfig) {
      this.trackingConfig = Preconditions.checkNotNull(trackingConfig);
      return this;
    }

    @Override
    public Builder repositoryModule(RepositoryModule module) {
      this.repositoryModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder networkConfig(NetworkConfig networkConfig) {
      this.networkConfig = Preconditions.checkNotNull(networkConfig);
      return this;
    }

    @Override
    public Builder databaseProvider(DatabaseProvider databaseProvider) {
      this.databaseProvider = Preconditions.checkNotNull(databaseProvider);
      return this;
    }

    @Override
    public Builder useCaseFactory(UseCaseFactory useCaseFactory) {
      this.useCaseFactory = Preconditions.checkNotNull(useCaseFactory);
      return this;
    }

    @Override
    public AppComponent build() {
      // Fails with an IllegalStateException naming the first missing input, checked in this order.
      // Only when all ten inputs are set does it construct the component.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(playerModule, PlayerModule.class);
      Preconditions.checkBuilderRequirement(idlingResourceFactory, IdlingResourceFactory.class);
      Preconditions.checkBuilderRequirement(preferencesProvider, PreferencesProvider.class);
      Preconditions.checkBuilderRequirement(trackingConfig, TrackingConfig.class);
      Preconditions.checkBuilderRequirement(repositoryModule, RepositoryModule.class);
      Preconditions.checkBuilderRequirement(networkConfig, NetworkConfig.class);
      Preconditions.checkBuilderRequirement(databaseProvider, DatabaseProvider.class);
      Preconditions.checkBuilderRequirement(useCaseFactory, UseCaseFactory.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(appModule, playerModule, idlingResourceFactory,
          preferencesProvider, trackingConfig, repositoryModule, networkConfig, databaseProvider,
          useCaseFactory, application);
    }
  }
}
