/*
 * Supplies a SeriesApi: get() resolves a Retrofit, and provideFavoritesStore passes it with the
 * ServiceFactory module to createSeriesService, which must not return null.
 */
package app.di.provider;

import app.api.SeriesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesStoreFactory implements Factory<SeriesApi> {
  private final ServiceFactory module;

  /**
   * Only read in get(); constructing the factory or calling create() resolves nothing.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public FavoritesStoreFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeriesApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // SeriesApi.
    return provideFavoritesStore(module, retrofitProvider.get());
  }

  public static FavoritesStoreFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new FavoritesStoreFactory(module, retrofitProvider);
  }

  /**
   * Static, so the SeriesApi can be built from an explicit module and Retrofit without the
   * providers; a null result throws NullPointerException.
   */
  public static SeriesApi provideFavoritesStore(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSeriesService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
