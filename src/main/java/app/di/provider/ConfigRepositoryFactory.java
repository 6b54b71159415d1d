/*
 * Supplies a StaticTokenInterceptor by calling createAuthApi on the NetworkConfig module each time
 * get() runs. The factory has no provider inputs, so the result depends only on the module.
 */
package app.di.provider;

import app.auth.interceptor.StaticTokenInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigRepositoryFactory implements Factory<StaticTokenInterceptor> {
  private final NetworkConfig module;

  public ConfigRepositoryFactory(NetworkConfig module) {
    this.module = module;
  }

  @Override
  public StaticTokenInterceptor get() {
    return provideConfigRepository(module);
  }

  public static ConfigRepositoryFactory create(NetworkConfig module) {
    return new ConfigRepositoryFactory(module);
  }

  /**
   * A null from createAuthApi becomes a NullPointerException carrying the message below.
   */
  public static StaticTokenInterceptor provideConfigRepository(NetworkConfig instance) {
    return Preconditions.checkNotNull(instance.createAuthApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
