package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitDefaultFactory implements Factory<l.u> {
  private final NetworkConfig module;

  private final Provider<c.d.a.s> converterProvider;

  public RetrofitDefaultFactory(NetworkConfig module,
      Provider<c.d.a.s> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  @Override
  public l.u get() {
    // Unlike the other l.u factories, this one takes no i.d0; only the converter is resolved.
    return provideRetrofitDefault(module, converterProvider.get());
  }

  public static RetrofitDefaultFactory create(NetworkConfig module,
      Provider<c.d.a.s> converterProvider) {
    return new RetrofitDefaultFactory(module, converterProvider);
  }

  public static l.u provideRetrofitDefault(NetworkConfig instance, c.d.a.s converter) {
    // createIdentityRetrofit must not return null, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.createIdentityRetrofit(converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
