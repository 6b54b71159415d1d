/*
 * Injector type for LogoutGuidedStepFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment instance.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.LogoutGuidedStepFragment;

public interface ProfileAvatarSubcomponent extends AndroidInjector<LogoutGuidedStepFragment> {

  interface ProfileAvatarSubcomponentBuilder
      extends AndroidInjector.Factory<LogoutGuidedStepFragment> {

  }
}
