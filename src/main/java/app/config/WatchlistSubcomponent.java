/*
 * Injector type for VideoFragment, whose nested AndroidInjector.Factory builds such an injector
 * from a given fragment.
 */
package app.config;

import app.player.controls.VideoFragment;
import dagger.android.AndroidInjector;

public interface WatchlistSubcomponent extends AndroidInjector<VideoFragment> {

  interface WatchlistSubcomponentBuilder extends AndroidInjector.Factory<VideoFragment> {

  }
}
