/*
 * Supplies an IdleToggleResource by calling getVideoIdlingResource on the held
 * IdlingResourceFactory each time get() runs. Two sibling factories return the same type from
 * other module methods, so which one gets wired in matters.
 */
package app.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.idle.IdleToggleResource;

@SuppressWarnings("ALL")
public final class TertiaryAnalyticsFactory implements Factory<IdleToggleResource> {
  private final IdlingResourceFactory module;

  public TertiaryAnalyticsFactory(IdlingResourceFactory module) {
    this.module = module;
  }

  @Override
  public IdleToggleResource get() {
    return provideTertiaryAnalytics(module);
  }

  public static TertiaryAnalyticsFactory create(IdlingResourceFactory module) {
    return new TertiaryAnalyticsFactory(module);
  }

  public static IdleToggleResource provideTertiaryAnalytics(IdlingResourceFactory instance) {
    IdleToggleResource idlingResource = instance.getVideoIdlingResource();
    // A null from the module throws NullPointerException rather than being injected.
    Preconditions.checkNotNull(
        idlingResource,
        "Cannot return null from a non-@Nullable @Provides method");
    return idlingResource;
  }
}
