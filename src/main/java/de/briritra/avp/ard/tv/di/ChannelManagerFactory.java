/*
 * Supplies a TvChannelManager. get() resolves an Android Context and SharedPreferences and passes
 * them, with the AppModule, to createChannelManager, rejecting a null result. The Context type is
 * the one ContextFactory supplies from the same module type.
 */
package de.briritra.avp.ard.tv.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.briritra.avp.ard.tv.channels.TvChannelManager;

import javax.inject.Provider;

public final class ChannelManagerFactory implements Factory<TvChannelManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Preferences handed to createChannelManager alongside the Context; read only in get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ChannelManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TvChannelManager get() {
    // Left-to-right evaluation resolves the Context before the SharedPreferences.
    return provideChannelManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static TvChannelManager provideChannelManager(AppModule instance, Context context,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.createChannelManager(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
