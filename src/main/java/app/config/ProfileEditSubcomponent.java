/*
 * Injector type for TvLoginEditFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.profile.login.TvLoginEditFragment;

public interface ProfileEditSubcomponent extends AndroidInjector<TvLoginEditFragment> {

  interface ProfileEditSubcomponentBuilder
      extends AndroidInjector.Factory<TvLoginEditFragment> {

  }
}
