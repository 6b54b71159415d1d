/*
 * Builds an EventDispatcher by resolving four providers and passing the values to
 * createEventCollector on the held TrackingConfig. Its inputs come from other factories here:
 * AtInternetTracker from TrackingEventsFactory, PlayerTracker from TrackingSessionFactory and
 * ErrorHandler from AppConfigFactory. The SharedPreferences source is whatever provider is wired
 * in. create and the constructor share one parameter order.
 */
package app.config;

import android.content.SharedPreferences;

import app.logging.ErrorHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker;
import de.dradefen.ardmediathek.tracking.events.EventDispatcher;
import de.dradefen.ardmediathek.tracking.events.PlayerTracker;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TrackingHubFactory implements Factory<EventDispatcher> {
  private final TrackingConfig module;

  private final Provider<AtInternetTracker> trackingProvider;

  /**
   * Supplies the PlayerTracker passed as the session argument to createEventCollector.
   */
  private final Provider<PlayerTracker> sessionProvider;

  private final Provider<ErrorHandler> configProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public TrackingHubFactory(TrackingConfig module,
      Provider<AtInternetTracker> trackingProvider, Provider<PlayerTracker> sessionProvider,
      Provider<ErrorHandler> configProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.trackingProvider = trackingProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EventDispatcher get() {
    // On each call the providers are resolved left to right (tracking, session, config,
    // preferences). Whether the values are fresh or shared depends on each provider. A failure in
    // any provider stops the call before the module is reached.
    return provideTrackingHub(module, trackingProvider.get(), sessionProvider.get(),
        configProvider.get(), preferencesProvider.get());
  }

  public static TrackingHubFactory create(TrackingConfig module,
      Provider<AtInternetTracker> trackingProvider,
      Provider<PlayerTracker> sessionProvider,
      Provider<ErrorHandler> configProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new TrackingHubFactory(module, trackingProvider, sessionProvider, configProvider, preferencesProvider);
  }

  public static EventDispatcher provideTrackingHub(TrackingConfig instance,
      AtInternetTracker tracking, PlayerTracker session, ErrorHandler config,
      SharedPreferences preferences) {
    // The arguments are forwarded in parameter order, unchanged.
    EventDispatcher trackingHub = instance.createEventCollector(tracking, session, config, preferences);
    // A null from createEventCollector throws NullPointerException with the message below.
    Preconditions.checkNotNull(
        trackingHub,
        "Cannot return null from a non-@Nullable @Provides method");
    return trackingHub;
  }
}
