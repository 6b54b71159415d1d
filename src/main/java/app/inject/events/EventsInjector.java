/*
 * Static setters that write dependencies straight into PageFragment fields. PageFragment is not
 * imported, so it resolves within this package, and these fields must be visible from here. Each
 * setter stores its argument as-is, null included, and overwrites any earlier value; the fields
 * are independent, so call order does not matter.
 */
package app.inject.events;

import app.player.tracking.EventBroadcaster;
import de.dradefen.ardmediathek.tracking.events.EventDispatcher;
import app.idle.IdleToggleResource;

public final class EventsInjector {
  public static void setEvents(PageFragment instance, EventDispatcher eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * This setter and setSecondaryAnalytics take the same type but write different fields, so the
   * compiler cannot catch swapped arguments.
   */
  public static void setPrimaryAnalytics(PageFragment instance,
      IdleToggleResource fragmentIdlingResource) {
    instance.fragmentIdlingResource = fragmentIdlingResource;
  }

  public static void setSecondaryAnalytics(PageFragment instance, IdleToggleResource idlingResource)
      {
    instance.idlingResource = idlingResource;
  }

  public static void setSettings(PageFragment instance, EventBroadcaster videoTracker) {
    instance.videoTracker = videoTracker;
  }
}
