/*
 * Supplies a TokenStore by calling getAuthPreferences on the held PreferencesProvider on each
 * get(). The static provideApi gives the same result without a factory instance, and create only
 * wraps the constructor.
 */
package app.config;

import app.auth.storage.TokenStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ApiFactory implements Factory<TokenStore> {
  private final PreferencesProvider module;

  public ApiFactory(PreferencesProvider module) {
    this.module = module;
  }

  @Override
  public TokenStore get() {
    return provideApi(module);
  }

  public static ApiFactory create(PreferencesProvider module) {
    return new ApiFactory(module);
  }

  public static TokenStore provideApi(PreferencesProvider instance) {
    TokenStore api = instance.getAuthPreferences();
    // A null from the module throws NullPointerException here instead of being injected.
    Preconditions.checkNotNull(
        api,
        "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
