/*
 * Supplies LiveApi: get() resolves a Retrofit, and provideContentStore asks the ServiceFactory
 * module's createLiveService to build the API from it. A NullPointerException is thrown if that
 * method returns null.
 */
package app.di.provider;

import app.api.LiveApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentStoreFactory implements Factory<LiveApi> {
  private final ServiceFactory module;

  /**
   * Source of the Retrofit that createLiveService turns into the LiveApi; it is not read until
   * get().
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ContentStoreFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveApi get() {
    // The Retrofit instance is resolved on every call, before the module builds the LiveApi.
    return provideContentStore(module, retrofitProvider.get());
  }

  public static ContentStoreFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ContentStoreFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller holding a module and a Retrofit can build the LiveApi without the
   * providers.
   */
  public static LiveApi provideContentStore(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createLiveService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
