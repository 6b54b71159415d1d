/*
 * Injector type for EditorialFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment;

public interface EditorialSubcomponent extends AndroidInjector<EditorialFragment> {

  interface EditorialSubcomponentBuilder
      extends AndroidInjector.Factory<EditorialFragment> {
  }
}
