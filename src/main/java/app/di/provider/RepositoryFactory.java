/*
 * Supplies a TokenAuthenticator. get() resolves a TokenStore and a GoogleTokenApi, then
 * provideRepository hands both, with the NetworkConfig module, to createAuthRepository. The
 * GoogleTokenApi is the type ApiServiceFactory builds from a Retrofit. The TokenStore is the same
 * type ApiClientFactory feeds to the AuthInterceptor.
 */
package app.di.provider;

import app.auth.api.GoogleTokenApi;
import app.auth.interceptor.TokenAuthenticator;
import app.auth.storage.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TokenAuthenticator> {
  private final NetworkConfig module;

  private final Provider<TokenStore> authProvider;

  private final Provider<GoogleTokenApi> apiProvider;

  public RepositoryFactory(NetworkConfig module, Provider<TokenStore> authProvider,
      Provider<GoogleTokenApi> apiProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Left-to-right argument evaluation resolves the TokenStore before the GoogleTokenApi; if the
    // first throws, the second is never requested.
    return provideRepository(module, authProvider.get(), apiProvider.get());
  }

  public static RepositoryFactory create(NetworkConfig module,
      Provider<TokenStore> authProvider,
      Provider<GoogleTokenApi> apiProvider) {
    return new RepositoryFactory(module, authProvider, apiProvider);
  }

  public static TokenAuthenticator provideRepository(NetworkConfig instance, TokenStore auth,
      GoogleTokenApi api) {
    return Preconditions.checkNotNull(instance.createAuthRepository(auth, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
