/*
 * Builds an EventBroadcaster by pulling five dependencies from their providers and passing them to
 * createSubmitter on the held TrackingConfig. Two of those inputs come from sibling factories
 * here: TrackerFactory supplies a Tracker and AppConfigFactory an ErrorHandler. create and the
 * constructor take the providers in one fixed order, matching the argument order of
 * createSubmitter.
 */
package app.config;

import android.content.SharedPreferences;

import com.atinternet.tracker.Tracker;

import app.logging.ErrorHandler;
import app.logging.Logger;
import app.player.tracking.EventBroadcaster;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RepositoryFactory implements Factory<EventBroadcaster> {
  /**
   * The TrackingConfig whose createSubmitter builds the result; the five providers below feed its
   * arguments in declaration order.
   */
  private final TrackingConfig module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AtInternetTracker> trackingProvider;

  private final Provider<ErrorHandler> configProvider;

  private final Provider<Logger> clientProvider;

  public RepositoryFactory(TrackingConfig module,
      Provider<SharedPreferences> preferencesProvider, Provider<Tracker> trackerProvider,
      Provider<AtInternetTracker> trackingProvider, Provider<ErrorHandler> configProvider,
      Provider<Logger> clientProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
    this.trackingProvider = trackingProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public EventBroadcaster get() {
    // Every provider is resolved on each call, left to right (preferences, tracker, tracking,
    // config, client), before createSubmitter runs. Whether a fresh or shared object comes back
    // depends on each provider. An exception in any provider stops the call before the module is
    // reached.
    return provideRepository(module, preferencesProvider.get(), trackerProvider.get(),
        trackingProvider.get(), configProvider.get(), clientProvider.get());
  }

  public static RepositoryFactory create(TrackingConfig module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Tracker> trackerProvider,
      Provider<AtInternetTracker> trackingProvider,
      Provider<ErrorHandler> configProvider,
      Provider<Logger> clientProvider) {
    return new RepositoryFactory(module, preferencesProvider, trackerProvider, trackingProvider, configProvider, clientProvider);
  }

  public static EventBroadcaster provideRepository(TrackingConfig instance,
      SharedPreferences preferences, Tracker tracker, AtInternetTracker tracking,
      ErrorHandler config, Logger client) {
    // The arguments are passed through unchanged, in the same order as the parameters.
    EventBroadcaster repository = instance.createSubmitter(preferences, tracker, tracking, config, client);
    // A null from createSubmitter throws NullPointerException with the message below.
    Preconditions.checkNotNull(
        repository,
        "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
