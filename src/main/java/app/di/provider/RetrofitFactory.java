package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<l.u> {
  private final NetworkConfig module;

  private final Provider<i.d0> httpClientProvider;

  private final Provider<c.d.a.s> converterProvider;

  public RetrofitFactory(NetworkConfig module, Provider<i.d0> httpClientProvider,
      Provider<c.d.a.s> converterProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public l.u get() {
    // httpClientProvider is resolved before converterProvider, and both are fetched again on every
    // get().
    return provideRetrofit(module, httpClientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(NetworkConfig module,
      Provider<i.d0> httpClientProvider,
      Provider<c.d.a.s> converterProvider) {
    return new RetrofitFactory(module, httpClientProvider, converterProvider);
  }

  public static l.u provideRetrofit(NetworkConfig instance, i.d0 httpClient,
      c.d.a.s converter) {
    // Built by createAuthRetrofit, not the createApiRetrofit or createIdentityRetrofit used by the
    // other l.u factories; a null result throws.
    return Preconditions.checkNotNull(instance.createAuthRetrofit(httpClient, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
