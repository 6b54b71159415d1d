/*
 * Supplies the GoogleTokenApi. get() pulls a Retrofit from its provider and passes it with the
 * ServiceFactory module to provideApiService, which calls createGoogleAuthService and rejects a
 * null result. The constructor and create() only store their two arguments.
 */
package app.di.provider;

import app.auth.api.GoogleTokenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<GoogleTokenApi> {
  private final ServiceFactory module;

  /**
   * Consulted only in get(); creating the factory never resolves a Retrofit.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleTokenApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // GoogleTokenApi.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Being static, it can build the API from an explicit module and Retrofit without going through
   * the providers.
   */
  public static GoogleTokenApi provideApiService(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createGoogleAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
