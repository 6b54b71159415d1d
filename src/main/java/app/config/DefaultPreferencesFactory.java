/*
 * Supplies SharedPreferences by calling getChannelPreferences on the held PreferencesProvider on
 * each get(). SecurePreferencesFactory yields the same type from getDefaultPreferences, so the
 * factory that gets wired in decides which preferences a consumer receives.
 */
package app.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class DefaultPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesProvider module;

  public DefaultPreferencesFactory(PreferencesProvider module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultPreferences(module);
  }

  public static DefaultPreferencesFactory create(PreferencesProvider module) {
    return new DefaultPreferencesFactory(module);
  }

  public static SharedPreferences provideDefaultPreferences(PreferencesProvider instance) {
    SharedPreferences preferences = instance.getChannelPreferences();
    // A null from the module throws NullPointerException with the message below instead of being
    // handed on.
    Preconditions.checkNotNull(
        preferences,
        "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
