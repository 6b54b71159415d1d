/*
 * Injector type for HighlightsFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsFragment;

public interface HighlightsSubcomponent extends AndroidInjector<HighlightsFragment> {

  interface HighlightsSubcomponentBuilder extends AndroidInjector.Factory<HighlightsFragment> {

  }
}
