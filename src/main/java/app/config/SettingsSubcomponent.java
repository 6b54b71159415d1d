/*
 * Injector type for SettingsFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsFragment;

public interface SettingsSubcomponent extends AndroidInjector<SettingsFragment> {

  interface SettingsSubcomponentBuilder extends AndroidInjector.Factory<SettingsFragment> {

  }
}
