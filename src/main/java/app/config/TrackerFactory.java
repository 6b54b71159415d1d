/*
 * Supplies a Tracker by calling createTracker on the held TrackingConfig on each get().
 * RepositoryFactory and TrackingEventsFactory take a Provider of this type.
 */
package app.config;

import com.atinternet.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class TrackerFactory implements Factory<Tracker> {
  private final TrackingConfig module;

  public TrackerFactory(TrackingConfig module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static TrackerFactory create(TrackingConfig module) {
    return new TrackerFactory(module);
  }

  public static Tracker provideTracker(TrackingConfig instance) {
    Tracker tracker = instance.createTracker();
    // A null from createTracker throws NullPointerException with the message below.
    Preconditions.checkNotNull(
        tracker,
        "Cannot return null from a non-@Nullable @Provides method");
    return tracker;
  }
}
