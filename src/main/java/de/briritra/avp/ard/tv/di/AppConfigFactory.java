/*
 * Supplies AppConfig by calling appConfig() on the AppModule on each get(); a null result throws
 * NullPointerException instead of reaching the caller.
 */
package de.briritra.avp.ard.tv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.mediathek.tv.core.ui.models.AppConfig;

public final class AppConfigFactory implements Factory<AppConfig> {
  private final AppModule module;

  public AppConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return provideAppConfig(module);
  }

  public static AppConfig provideAppConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.appConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
