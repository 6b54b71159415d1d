/*
 * Supplies an IdleToggleResource by calling getFragmentsIdlingResource on the held
 * IdlingResourceFactory each time get() runs, with no caching in this class. The static
 * provideAnalytics does the same work from any module instance without a factory object.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.idle.IdleToggleResource;

@SuppressWarnings("ALL")
public final class AnalyticsFactory implements Factory<IdleToggleResource> {
  private final IdlingResourceFactory module;

  public AnalyticsFactory(IdlingResourceFactory module) {
    this.module = module;
  }

  @Override
  public IdleToggleResource get() {
    return provideAnalytics(module);
  }

  public static AnalyticsFactory create(IdlingResourceFactory module) {
    return new AnalyticsFactory(module);
  }

  public static IdleToggleResource provideAnalytics(IdlingResourceFactory instance) {
    IdleToggleResource idlingResource = instance.getFragmentsIdlingResource();
    // A null from the module fails here with a NullPointerException carrying the message below, so
    // consumers never receive null.
    Preconditions.checkNotNull(
        idlingResource,
        "Cannot return null from a non-@Nullable @Provides method");
    return idlingResource;
  }
}
