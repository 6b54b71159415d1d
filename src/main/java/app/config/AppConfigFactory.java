/*
 * Supplies an ErrorHandler by calling createTrackingAdapter on the held TrackingConfig each time
 * get() runs. Each call can yield a new object unless the module reuses one itself. The static
 * provideAppConfig is the same path without a factory.
 */
package app.config;

import app.logging.ErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AppConfigFactory implements Factory<ErrorHandler> {
  private final TrackingConfig module;

  public AppConfigFactory(TrackingConfig module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return provideAppConfig(module);
  }

  public static AppConfigFactory create(TrackingConfig module) {
    return new AppConfigFactory(module);
  }

  public static ErrorHandler provideAppConfig(TrackingConfig instance) {
    ErrorHandler appConfig = instance.createTrackingAdapter();
    // A null result fails fast with NullPointerException and the message below.
    Preconditions.checkNotNull(
        appConfig,
        "Cannot return null from a non-@Nullable @Provides method");
    return appConfig;
  }
}
