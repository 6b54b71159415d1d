/*
 * Assembles the OkHttpClient from three interceptors. get() resolves an AuthInterceptor, a
 * UserAgentInterceptor and a MockInterceptor and passes them with the NetworkConfig module to
 * createOkHttpClient. The first two are the types ApiClientFactory and DatabaseHolderFactory
 * produce. The resulting client type is what RetrofitFactory and RetrofitAlternateFactory take as
 * input.
 */
package app.di.provider;

import app.auth.interceptor.AuthInterceptor;
import network.useragent.UserAgentInterceptor;
import app.mock.MockInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkConfig module;

  private final Provider<AuthInterceptor> apiClientProvider;

  private final Provider<UserAgentInterceptor> databaseProvider;

  private final Provider<MockInterceptor> cacheProvider;

  public HttpClientFactory(NetworkConfig module, Provider<AuthInterceptor> apiClientProvider,
      Provider<UserAgentInterceptor> databaseProvider, Provider<MockInterceptor> cacheProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order auth,
    // user agent, mock. An exception from one stops the later ones from being asked.
    return provideHttpClient(module, apiClientProvider.get(), databaseProvider.get(), cacheProvider.get());
  }

  public static HttpClientFactory create(NetworkConfig module,
      Provider<AuthInterceptor> apiClientProvider, Provider<UserAgentInterceptor> databaseProvider,
      Provider<MockInterceptor> cacheProvider) {
    return new HttpClientFactory(module, apiClientProvider, databaseProvider, cacheProvider);
  }

  public static okhttp3.OkHttpClient provideHttpClient(NetworkConfig instance, AuthInterceptor apiClient,
      UserAgentInterceptor database, MockInterceptor cache) {
    return Preconditions.checkNotNull(instance.createOkHttpClient(apiClient, database, cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
