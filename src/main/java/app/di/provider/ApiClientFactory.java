/*
 * Supplies an AuthInterceptor: get() resolves a TokenStore from its provider and passes it, with
 * the NetworkConfig module, to the static provideApiClient. That method builds the interceptor
 * through createChannelRepository, and nothing is built before get() is called.
 */
package app.di.provider;

import app.auth.interceptor.AuthInterceptor;
import app.auth.storage.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<AuthInterceptor> {
  /**
   * Module instance whose createChannelRepository builds every AuthInterceptor this factory
   * returns.
   */
  private final NetworkConfig module;

  /**
   * Read only inside get(), so constructing the factory or calling create() resolves no
   * TokenStore.
   */
  private final Provider<TokenStore> authProvider;

  public ApiClientFactory(NetworkConfig module, Provider<TokenStore> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideApiClient(module, authProvider.get());
  }

  public static ApiClientFactory create(NetworkConfig module,
      Provider<TokenStore> authProvider) {
    return new ApiClientFactory(module, authProvider);
  }

  public static AuthInterceptor provideApiClient(NetworkConfig instance, TokenStore auth) {
    // Returns the AuthInterceptor built by createChannelRepository; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createChannelRepository(auth), "Cannot return null from a non-@Nullable @Provides method");
  }
}
