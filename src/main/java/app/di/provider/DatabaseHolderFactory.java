/*
 * Supplies a UserAgentInterceptor by calling createUserAgentInterceptor on the NetworkConfig
 * module on each get(); it takes no provider inputs.
 */
package app.di.provider;

import network.useragent.UserAgentInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseHolderFactory implements Factory<UserAgentInterceptor> {
  private final NetworkConfig module;

  public DatabaseHolderFactory(NetworkConfig module) {
    this.module = module;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideDatabaseHolder(module);
  }

  public static DatabaseHolderFactory create(NetworkConfig module) {
    return new DatabaseHolderFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below. The
   * UserAgentInterceptor type is one of HttpClientFactory's three inputs.
   */
  public static UserAgentInterceptor provideDatabaseHolder(NetworkConfig instance) {
    return Preconditions.checkNotNull(instance.createUserAgentInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
