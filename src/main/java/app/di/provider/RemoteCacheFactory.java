package app.di.provider;

import app.api.EditorialApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteCacheFactory implements Factory<EditorialApi> {
  private final ServiceFactory module;

  private final Provider<l.u> retrofitProvider;

  public RemoteCacheFactory(ServiceFactory module, Provider<l.u> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EditorialApi get() {
    // The l.u instance is fetched from its provider on every call, before the module builds the
    // EditorialApi.
    return provideRemoteCache(module, retrofitProvider.get());
  }

  public static RemoteCacheFactory create(ServiceFactory module,
      Provider<l.u> retrofitProvider) {
    return new RemoteCacheFactory(module, retrofitProvider);
  }

  public static EditorialApi provideRemoteCache(ServiceFactory instance, l.u retrofit) {
    // createPageService must not return null, or NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(instance.createPageService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
