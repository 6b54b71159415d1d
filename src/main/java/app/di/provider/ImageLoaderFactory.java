/*
 * Supplies a ConsumeProgressApi by resolving a Retrofit in get() and handing it, with the
 * ServiceFactory module, to createProgressService through the static provideImageLoader.
 */
package app.di.provider;

import app.api.ConsumeProgressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ConsumeProgressApi> {
  private final ServiceFactory module;

  /**
   * Read only in get(); creating the factory leaves the Retrofit unresolved.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ImageLoaderFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsumeProgressApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // ConsumeProgressApi.
    return provideImageLoader(module, retrofitProvider.get());
  }

  public static ImageLoaderFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ImageLoaderFactory(module, retrofitProvider);
  }

  /**
   * A null ConsumeProgressApi from createProgressService is turned into a NullPointerException
   * with the message below, so callers never receive null.
   */
  public static ConsumeProgressApi provideImageLoader(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createProgressService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
