/*
 * Supplies a RecommendationApi by resolving a Retrofit on get() and passing it, with the
 * ServiceFactory module, to createRecommendationsService via providePlayerState.
 */
package app.di.provider;

import app.api.RecommendationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerStateFactory implements Factory<RecommendationApi> {
  private final ServiceFactory module;

  /**
   * Not touched by the constructor or create(); it is resolved only when get() runs.
   */
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public PlayerStateFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // RecommendationApi.
    return providePlayerState(module, retrofitProvider.get());
  }

  public static PlayerStateFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new PlayerStateFactory(module, retrofitProvider);
  }

  /**
   * Callable without a factory instance; a null from createRecommendationsService becomes a
   * NullPointerException with the message below.
   */
  public static RecommendationApi providePlayerState(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.createRecommendationsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
