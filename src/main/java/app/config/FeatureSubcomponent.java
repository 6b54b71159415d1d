/*
 * Injector type for DiscoverFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import app.discover.ui.DiscoverFragment;
import dagger.android.AndroidInjector;

public interface FeatureSubcomponent extends AndroidInjector<DiscoverFragment> {

  interface FeatureSubcomponentBuilder extends AndroidInjector.Factory<DiscoverFragment>{
  }
}
