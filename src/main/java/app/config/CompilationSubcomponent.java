/*
 * Injector type for CompilationFragment, whose nested AndroidInjector.Factory builds such an
 * injector from a given fragment.
 */
package app.config;

import dagger.android.AndroidInjector;
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationFragment;

public interface CompilationSubcomponent extends AndroidInjector<CompilationFragment> {

  interface CompilationSubcomponentBuilder
      extends AndroidInjector.Factory<CompilationFragment> {
  }
}
