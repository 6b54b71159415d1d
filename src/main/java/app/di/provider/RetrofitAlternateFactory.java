/*
 * Supplies a Retrofit built by the NetworkConfig module's createAccountsRetrofit from an
 * OkHttpClient and a Moshi instance. The constructor and create() only store the providers; get()
 * resolves both and calls the static provideRetrofitAlternate, which throws if the module returns
 * null. It is one of three factories producing retrofit2.Retrofit, each calling a different module
 * method.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitAlternateFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkConfig module;

  /**
   * Resolved first in get(), so if it throws, the converter provider is never asked.
   */
  private final Provider<okhttp3.OkHttpClient> httpClientProvider;

  /**
   * Moshi instance handed to createAccountsRetrofit alongside the client.
   */
  private final Provider<com.squareup.moshi.Moshi> converterProvider;

  public RetrofitAlternateFactory(NetworkConfig module,
      Provider<okhttp3.OkHttpClient> httpClientProvider, Provider<com.squareup.moshi.Moshi> converterProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Takes the same inputs as RetrofitFactory, but createAccountsRetrofit builds the result; the OkHttpClient
    // is resolved before the converter.
    return provideRetrofitAlternate(module, httpClientProvider.get(), converterProvider.get());
  }

  public static RetrofitAlternateFactory create(NetworkConfig module,
      Provider<okhttp3.OkHttpClient> httpClientProvider, Provider<com.squareup.moshi.Moshi> converterProvider) {
    return new RetrofitAlternateFactory(module, httpClientProvider, converterProvider);
  }

  public static retrofit2.Retrofit provideRetrofitAlternate(NetworkConfig instance, okhttp3.OkHttpClient httpClient,
      com.squareup.moshi.Moshi converter) {
    // A null Retrofit from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createAccountsRetrofit(httpClient, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
