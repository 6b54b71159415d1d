/*
 * Supplies a WatchlistApi by resolving a Retrofit in get() and passing it, with the ServiceFactory
 * module, to createWatchlistService through provideSettingsCache.
 */
package app.di.provider;

import app.api.WatchlistApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsCacheFactory implements Factory<WatchlistApi> {
  private final ServiceFactory module;

  /**
   * Not touched by the constructor or create(); it is resolved only when get() runs.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public SettingsCacheFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchlistApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // WatchlistApi.
    return provideSettingsCache(module, retrofitProvider.get());
  }

  public static SettingsCacheFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new SettingsCacheFactory(module, retrofitProvider);
  }

  /**
   * A null from createWatchlistService throws NullPointerException with the message below rather
   * than reaching the caller.
   */
  public static WatchlistApi provideSettingsCache(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createWatchlistService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
