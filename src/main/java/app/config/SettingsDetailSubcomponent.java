/*
 * Injector type for ClearVideoHistoryFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment instance.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.settings.detail.ClearVideoHistoryFragment;

public interface SettingsDetailSubcomponent extends AndroidInjector<ClearVideoHistoryFragment> {

  interface SettingsDetailSubcomponentBuilder
      extends AndroidInjector.Factory<ClearVideoHistoryFragment> {

  }
}
