/*
 * Injector type for ChannelDetailFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment instance.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.channels.detail.ChannelDetailFragment;

public interface ChannelDetailSubcomponent extends AndroidInjector<ChannelDetailFragment> {

  interface ChannelDetailSubcomponentBuilder
      extends AndroidInjector.Factory<ChannelDetailFragment> {
  }
}
