/*
 * Injector type for GuideFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideFragment;

public interface GuideSubcomponent extends AndroidInjector<GuideFragment> {

  interface GuideSubcomponentBuilder extends AndroidInjector.Factory<GuideFragment> {
  }
}
