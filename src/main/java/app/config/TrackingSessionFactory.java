/*
 * Supplies a PlayerTracker by calling createDeviceEvent on the held TrackingConfig on each get().
 * TrackingHubFactory consumes this type through its sessionProvider.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.ardmediathek.tracking.events.PlayerTracker;

@SuppressWarnings("ALL")
public final class TrackingSessionFactory implements Factory<PlayerTracker> {
  private final TrackingConfig module;

  public TrackingSessionFactory(TrackingConfig module) {
    this.module = module;
  }

  @Override
  public PlayerTracker get() {
    return provideTrackingSession(module);
  }

  public static TrackingSessionFactory create(TrackingConfig module) {
    return new TrackingSessionFactory(module);
  }

  public static PlayerTracker provideTrackingSession(TrackingConfig instance) {
    PlayerTracker trackingSession = instance.createDeviceEvent();
    // A null from createDeviceEvent throws NullPointerException rather than reaching consumers.
    Preconditions.checkNotNull(
        trackingSession,
        "Cannot return null from a non-@Nullable @Provides method");
    return trackingSession;
  }
}
