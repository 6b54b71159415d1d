package app.di.provider;

import app.auth.api.LogoutApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpApiFactory implements Factory<LogoutApi> {
  private final ServiceFactory module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public HttpApiFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogoutApi get() {
    // The Retrofit instance is resolved on every call, before the module builds the LogoutApi.
    return provideHttpApi(module, retrofitProvider.get());
  }

  public static HttpApiFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new HttpApiFactory(module, retrofitProvider);
  }

  public static LogoutApi provideHttpApi(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    // createAccountAuthService must not return null, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.createAccountAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
