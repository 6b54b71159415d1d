/*
 * Injector type for ProfileFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.profile.ProfileFragment;

public interface ProfileHomeSubcomponent extends AndroidInjector<ProfileFragment> {

  interface ProfileHomeSubcomponentBuilder extends AndroidInjector.Factory<ProfileFragment> {
  }
}
