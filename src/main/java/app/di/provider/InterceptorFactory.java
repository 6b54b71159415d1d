package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<com.apollographql.apollo.ApolloClient> {
  private final NetworkConfig module;

  private final Provider<okhttp3.OkHttpClient> httpClientProvider;

  public InterceptorFactory(NetworkConfig module, Provider<okhttp3.OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public com.apollographql.apollo.ApolloClient get() {
    // The OkHttpClient is fetched from its provider on every get().
    return provideInterceptor(module, httpClientProvider.get());
  }

  public static InterceptorFactory create(NetworkConfig module,
      Provider<okhttp3.OkHttpClient> httpClientProvider) {
    return new InterceptorFactory(module, httpClientProvider);
  }

  public static com.apollographql.apollo.ApolloClient provideInterceptor(NetworkConfig instance, okhttp3.OkHttpClient httpClient) {
    // Returns the ApolloClient built by createApolloClient; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createApolloClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
