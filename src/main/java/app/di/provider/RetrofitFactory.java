/*
 * Supplies a Retrofit from the NetworkConfig module's createAuthRetrofit, using an OkHttpClient
 * and a Moshi converter that get() resolves from their providers on every call. The OkHttpClient
 * type is the one HttpClientFactory assembles with the auth, user-agent and mock interceptors.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkConfig module;

  private final Provider<okhttp3.OkHttpClient> httpClientProvider;

  private final Provider<com.squareup.moshi.Moshi> converterProvider;

  public RetrofitFactory(NetworkConfig module, Provider<okhttp3.OkHttpClient> httpClientProvider,
      Provider<com.squareup.moshi.Moshi> converterProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Arguments are evaluated left to right, so the OkHttpClient provider runs before the Moshi
    // provider; either one throwing aborts the build.
    return provideRetrofit(module, httpClientProvider.get(), converterProvider.get());
  }

  public static RetrofitFactory create(NetworkConfig module,
      Provider<okhttp3.OkHttpClient> httpClientProvider,
      Provider<com.squareup.moshi.Moshi> converterProvider) {
    return new RetrofitFactory(module, httpClientProvider, converterProvider);
  }

  public static retrofit2.Retrofit provideRetrofit(NetworkConfig instance, okhttp3.OkHttpClient httpClient,
      com.squareup.moshi.Moshi converter) {
    // Built by createAuthRetrofit, not the createAccountsRetrofit or createIdentityRetrofit used by the
    // other Retrofit factories; a null result throws.
    return Preconditions.checkNotNull(instance.createAuthRetrofit(httpClient, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
