package app.di.provider;

import app.api.content.StaticContentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<StaticContentApi> {
  private final ServiceFactory module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public DataRepositoryFactory(ServiceFactory module, Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticContentApi get() {
    // The Retrofit instance is fetched from its provider on every call, before the module builds the
    // StaticContentApi.
    return provideDataRepository(module, retrofitProvider.get());
  }

  public static DataRepositoryFactory create(ServiceFactory module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new DataRepositoryFactory(module, retrofitProvider);
  }

  public static StaticContentApi provideDataRepository(ServiceFactory instance, retrofit2.Retrofit retrofit) {
    // createChannelService must not return null, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.createChannelService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
