/*
 * Supplies a Logger by calling createSessionStorage on the held TrackingConfig on each get(). The
 * static provideClient does the same without a factory object.
 */
package app.config;

import app.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ClientFactory implements Factory<Logger> {
  private final TrackingConfig module;

  public ClientFactory(TrackingConfig module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideClient(module);
  }

  public static ClientFactory create(TrackingConfig module) {
    return new ClientFactory(module);
  }

  public static Logger provideClient(TrackingConfig instance) {
    Logger client = instance.createSessionStorage();
    // A null from the module throws NullPointerException rather than reaching consumers.
    Preconditions.checkNotNull(
        client,
        "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
