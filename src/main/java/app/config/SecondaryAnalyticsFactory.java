/*
 * Supplies an IdleToggleResource by calling getDataIdlingResource on the held
 * IdlingResourceFactory on each get(). AnalyticsFactory and TertiaryAnalyticsFactory return the
 * same type from getFragmentsIdlingResource and getVideoIdlingResource, so the factory that gets
 * wired in decides which resource a consumer holds.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.idle.IdleToggleResource;

@SuppressWarnings("ALL")
public final class SecondaryAnalyticsFactory implements Factory<IdleToggleResource> {
  private final IdlingResourceFactory module;

  public SecondaryAnalyticsFactory(IdlingResourceFactory module) {
    this.module = module;
  }

  @Override
  public IdleToggleResource get() {
    return provideSecondaryAnalytics(module);
  }

  public static SecondaryAnalyticsFactory create(IdlingResourceFactory module) {
    return new SecondaryAnalyticsFactory(module);
  }

  public static IdleToggleResource provideSecondaryAnalytics(IdlingResourceFactory instance) {
    IdleToggleResource idlingResource = instance.getDataIdlingResource();
    // A null from the module throws NullPointerException instead of reaching consumers.
    Preconditions.checkNotNull(
        idlingResource,
        "Cannot return null from a non-@Nullable @Provides method");
    return idlingResource;
  }
}
