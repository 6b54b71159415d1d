package app.di.provider;

import app.api.WatchlistApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsCacheFactory implements Factory<WatchlistApi> {
  private final ServiceFactory module;

  private final Provider<l.u> retrofitProvider;

  public SettingsCacheFactory(ServiceFactory module, Provider<l.u> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchlistApi get() {
    // The l.u instance is fetched from its provider on every call, before the module builds the
    // WatchlistApi.
    return provideSettingsCache(module, retrofitProvider.get());
  }

  public static SettingsCacheFactory create(ServiceFactory module,
      Provider<l.u> retrofitProvider) {
    return new SettingsCacheFactory(module, retrofitProvider);
  }

  public static WatchlistApi provideSettingsCache(ServiceFactory instance, l.u retrofit) {
    // createWatchlistService must not return null, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.createWatchlistService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
