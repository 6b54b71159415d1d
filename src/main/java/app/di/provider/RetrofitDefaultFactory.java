/*
 * Supplies a Retrofit from the NetworkConfig module's createIdentityRetrofit, given only a Moshi
 * converter resolved on each get(). No OkHttpClient is passed in, so none of the interceptors
 * HttpClientFactory wires reaches it through this factory.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitDefaultFactory implements Factory<retrofit2.Retrofit> {
  private final NetworkConfig module;

  /**
   * The only dependency; it is read in get(), not in the constructor.
   */
  private final Provider<com.squareup.moshi.Moshi> converterProvider;

  public RetrofitDefaultFactory(NetworkConfig module,
      Provider<com.squareup.moshi.Moshi> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Unlike the other Retrofit factories, this one takes no OkHttpClient; only the converter is resolved.
    return provideRetrofitDefault(module, converterProvider.get());
  }

  public static RetrofitDefaultFactory create(NetworkConfig module,
      Provider<com.squareup.moshi.Moshi> converterProvider) {
    return new RetrofitDefaultFactory(module, converterProvider);
  }

  /**
   * A null result from createIdentityRetrofit is turned into a NullPointerException with the
   * message below.
   */
  public static retrofit2.Retrofit provideRetrofitDefault(NetworkConfig instance, com.squareup.moshi.Moshi converter) {
    return Preconditions.checkNotNull(instance.createIdentityRetrofit(converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
