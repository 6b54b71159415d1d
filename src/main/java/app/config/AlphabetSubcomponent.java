/*
 * Injector type for AlphabetFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetFragment;

public interface AlphabetSubcomponent extends AndroidInjector<AlphabetFragment> {

  interface AlphabetSubcomponentBuilder extends AndroidInjector.Factory<AlphabetFragment> {

  }
}
