/*
 * Supplies a TvLoginApi: get() resolves a Retrofit, then the static provideNotificationStore asks
 * the ServiceFactory module's createTvLoginService to build the API from it.
 */
package app.di.provider;

import app.api.TvLoginApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationStoreFactory implements Factory<TvLoginApi> {
  private final ServiceFactory module;

  /**
   * Consulted only in get(), never by the constructor or create().
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public NotificationStoreFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvLoginApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // TvLoginApi.
    return provideNotificationStore(module, retrofitProvider.get());
  }

  public static NotificationStoreFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new NotificationStoreFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the message below if createTvLoginService returns null;
   * otherwise returns its result unchanged.
   */
  public static TvLoginApi provideNotificationStore(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createTvLoginService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
