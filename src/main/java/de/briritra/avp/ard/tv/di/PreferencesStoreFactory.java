/*
 * Supplies a StringProvider by calling stringProvider() on the AppModule whenever get() runs.
 * create() and the constructor only keep the module, and a null result throws
 * NullPointerException.
 */
package de.briritra.avp.ard.tv.di;

import app.resources.StringProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesStoreFactory implements Factory<StringProvider> {
  private final AppModule module;

  public PreferencesStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StringProvider get() {
    return providePreferencesStore(module);
  }

  public static PreferencesStoreFactory create(AppModule module) {
    return new PreferencesStoreFactory(module);
  }

  public static StringProvider providePreferencesStore(AppModule instance) {
    return Preconditions.checkNotNull(instance.stringProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
