package app.di.provider;

import app.api.content.StaticContentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<StaticContentApi> {
  private final ServiceFactory module;

  private final Provider<l.u> retrofitProvider;

  public DataRepositoryFactory(ServiceFactory module, Provider<l.u> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticContentApi get() {
    // The l.u instance is fetched from its provider on every call, before the module builds the
    // StaticContentApi.
    return provideDataRepository(module, retrofitProvider.get());
  }

  public static DataRepositoryFactory create(ServiceFactory module,
      Provider<l.u> retrofitProvider) {
    return new DataRepositoryFactory(module, retrofitProvider);
  }

  public static StaticContentApi provideDataRepository(ServiceFactory instance, l.u retrofit) {
    // createStaticContentService must not return null, or NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.createStaticContentService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
