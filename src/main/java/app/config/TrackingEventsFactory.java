/*
 * Builds an AtInternetTracker by resolving a Tracker and a Logger from their providers and passing
 * both to createPageEvent on the held TrackingConfig. The result in turn feeds RepositoryFactory
 * and TrackingHubFactory through their providers.
 */
package app.config;

import com.atinternet.tracker.Tracker;

import app.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TrackingEventsFactory implements Factory<AtInternetTracker> {
  private final TrackingConfig module;

  private final Provider<Tracker> trackerProvider;

  /**
   * Despite its name, this supplies the Logger passed as the second argument, collector, to
   * createPageEvent.
   */
  private final Provider<Logger> configProvider;

  public TrackingEventsFactory(TrackingConfig module, Provider<Tracker> trackerProvider,
      Provider<Logger> configProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AtInternetTracker get() {
    // Both providers are resolved on each call, tracker first and then the Logger, before the
    // module method runs.
    return provideTrackingEvents(module, trackerProvider.get(), configProvider.get());
  }

  public static TrackingEventsFactory create(TrackingConfig module,
      Provider<Tracker> trackerProvider, Provider<Logger> configProvider) {
    return new TrackingEventsFactory(module, trackerProvider, configProvider);
  }

  public static AtInternetTracker provideTrackingEvents(TrackingConfig instance, Tracker tracker,
      Logger collector) {
    AtInternetTracker trackingEvents = instance.createPageEvent(tracker, collector);
    // A null from createPageEvent throws NullPointerException instead of being injected.
    Preconditions.checkNotNull(
        trackingEvents,
        "Cannot return null from a non-@Nullable @Provides method");
    return trackingEvents;
  }
}
