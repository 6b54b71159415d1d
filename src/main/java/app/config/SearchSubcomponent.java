/*
 * Injector type for SearchFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.search.SearchFragment;

public interface SearchSubcomponent extends AndroidInjector<SearchFragment> {

  interface SearchSubcomponentBuilder extends AndroidInjector.Factory<SearchFragment> {

  }
}
