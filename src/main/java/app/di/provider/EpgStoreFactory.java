/*
 * Supplies a SearchApi: get() takes a Retrofit from its provider and passes it, with the
 * ServiceFactory module, to provideEpgStore, which asks createSearchService to build the API.
 */
package app.di.provider;

import app.api.SearchApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpgStoreFactory implements Factory<SearchApi> {
  private final ServiceFactory module;

  /**
   * Not read until get(), so constructing the factory does not resolve a Retrofit.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public EpgStoreFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // The Retrofit instance is resolved on every call, before the module builds the SearchApi.
    return provideEpgStore(module, retrofitProvider.get());
  }

  public static EpgStoreFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new EpgStoreFactory(module, retrofitProvider);
  }

  /**
   * A null from createSearchService throws NullPointerException with this message.
   */
  public static SearchApi provideEpgStore(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
