/*
 * Static setters that assign an EventDispatcher and an IdleToggleResource directly to TvActivity2
 * fields, unchecked and overwriting earlier values.
 */
package app.inject.events;

import de.dradefen.ardmediathek.tracking.events.EventDispatcher;
import app.idle.IdleToggleResource;

public final class SecondaryEventsInjector {
  public static void setSecondaryEvents(TvActivity2 instance, EventDispatcher eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void setTertiaryAnalytics(TvActivity2 instance,
      IdleToggleResource fragmentIdlingResource) {
    instance.fragmentIdlingResource = fragmentIdlingResource;
  }
}
