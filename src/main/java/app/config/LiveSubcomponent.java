/*
 * Injector type for LiveFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveFragment;

public interface LiveSubcomponent extends AndroidInjector<LiveFragment> {

  interface LiveSubcomponentBuilder extends AndroidInjector.Factory<LiveFragment> {
  }
}
