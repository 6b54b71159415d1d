package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAlternateFactory implements Factory<l.u> {
  private final NetworkConfig module;

  private final Provider<i.d0> httpClientProvider;

  private final Provider<c.d.a.s> converterProvider;

  public RetrofitAlternateFactory(NetworkConfig module,
      Provider<i.d0> httpClientProvider, Provider<c.d.a.s> converterProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public l.u get() {
    // Takes the same inputs as RetrofitFactory, but createApiRetrofit builds the result; the i.d0
    // is resolved before the converter.
    return provideRetrofitAlternate(module, httpClientProvider.get(), converterProvider.get());
  }

  public static RetrofitAlternateFactory create(NetworkConfig module,
      Provider<i.d0> httpClientProvider, Provider<c.d.a.s> converterProvider) {
    return new RetrofitAlternateFactory(module, httpClientProvider, converterProvider);
  }

  public static l.u provideRetrofitAlternate(NetworkConfig instance, i.d0 httpClient,
      c.d.a.s converter) {
    // A null l.u from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createApiRetrofit(httpClient, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
