/*
 * Injector type for SeriesFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment;

public interface SeriesSubcomponent extends AndroidInjector<SeriesFragment> {

  interface SeriesSubcomponentBuilder extends AndroidInjector.Factory<SeriesFragment> {

  }
}
