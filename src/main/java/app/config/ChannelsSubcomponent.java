/*
 * Injector type for ChannelsFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.channels.ChannelsFragment;

public interface ChannelsSubcomponent extends AndroidInjector<ChannelsFragment> {

  interface ChannelsSubcomponentBuilder
      extends AndroidInjector.Factory<ChannelsFragment> {
  }
}
