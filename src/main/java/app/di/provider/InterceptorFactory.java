package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<c.a.a.b> {
  private final NetworkConfig module;

  private final Provider<i.d0> httpClientProvider;

  public InterceptorFactory(NetworkConfig module, Provider<i.d0> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public c.a.a.b get() {
    // The i.d0 is fetched from its provider on every get().
    return provideInterceptor(module, httpClientProvider.get());
  }

  public static InterceptorFactory create(NetworkConfig module,
      Provider<i.d0> httpClientProvider) {
    return new InterceptorFactory(module, httpClientProvider);
  }

  public static c.a.a.b provideInterceptor(NetworkConfig instance, i.d0 httpClient) {
    // Returns the c.a.a.b built by createApolloClient; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.createApolloClient(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
