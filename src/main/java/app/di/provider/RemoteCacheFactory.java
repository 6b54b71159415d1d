/*
 * Supplies an EditorialApi: get() resolves a Retrofit, and provideRemoteCache passes it with the
 * ServiceFactory module to createPageService.
 */
package app.di.provider;

import app.api.EditorialApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteCacheFactory implements Factory<EditorialApi> {
  private final ServiceFactory module;

  /**
   * Not touched by the constructor or create(); it is resolved only when get() runs.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public RemoteCacheFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EditorialApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // EditorialApi.
    return provideRemoteCache(module, retrofitProvider.get());
  }

  public static RemoteCacheFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new RemoteCacheFactory(module, retrofitProvider);
  }

  /**
   * Returns what createPageService builds; a null result instead throws NullPointerException with
   * the message below.
   */
  public static EditorialApi provideRemoteCache(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createPageService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
