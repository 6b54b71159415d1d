/*
 * Supplies SharedPreferences by calling getDefaultPreferences on the held PreferencesProvider on
 * each get(). DefaultPreferencesFactory returns the same type from getChannelPreferences, so
 * binding the wrong factory would hand a consumer the other preferences object.
 */
package app.config;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class SecurePreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesProvider module;

  public SecurePreferencesFactory(PreferencesProvider module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSecurePreferences(module);
  }

  public static SecurePreferencesFactory create(PreferencesProvider module) {
    return new SecurePreferencesFactory(module);
  }

  public static SharedPreferences provideSecurePreferences(PreferencesProvider instance) {
    SharedPreferences preferences = instance.getDefaultPreferences();
    // A null from the module throws NullPointerException with the message below.
    Preconditions.checkNotNull(
        preferences,
        "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
