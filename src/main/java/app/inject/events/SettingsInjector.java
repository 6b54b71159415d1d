/*
 * Static setters that write dependencies directly into BaseApplication fields, resolved in this
 * package. Each stores its argument unchecked, null included, and replaces any earlier value. The
 * fields are independent, so the setters may be called in any order.
 */
package app.inject.events;

import android.content.SharedPreferences;

import app.mock.MockResponses;
import app.usecase.session.SessionReset;
import app.idle.IdleToggleResource;

public final class SettingsInjector {
  public static void setScreenTracker(BaseApplication instance, SessionReset preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  /**
   * Three setters here take IdleToggleResource and write fetchIdlingResource,
   * startupIdlingResource and renderIdlingResource respectively. Types alone cannot catch a
   * mix-up, so each value must go through the matching setter.
   */
  public static void setPrimaryAnalytics(BaseApplication instance,
      IdleToggleResource fetchIdlingResource) {
    instance.fetchIdlingResource = fetchIdlingResource;
  }

  public static void setSecondaryAnalytics(BaseApplication instance,
      IdleToggleResource startupIdlingResource) {
    instance.startupIdlingResource = startupIdlingResource;
  }

  public static void setConsentManager(BaseApplication instance, MockResponses appComponent) {
    instance.mockResponses = appComponent;
  }

  public static void setPreferences(BaseApplication instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void setTertiaryAnalytics(BaseApplication instance,
      IdleToggleResource renderIdlingResource) {
    instance.renderIdlingResource = renderIdlingResource;
  }
}
