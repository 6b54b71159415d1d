/*
 * Injector type for TvLoginFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.TvLoginFragment;

public interface ProfileSubcomponent extends AndroidInjector<TvLoginFragment> {

  interface ProfileSubcomponentBuilder extends AndroidInjector.Factory<TvLoginFragment> {
  }
}
