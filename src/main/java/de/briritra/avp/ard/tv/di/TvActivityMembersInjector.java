/*
 * dagger-android injector for TvActivity, with a nested Builder as its AndroidInjector.Factory.
 */
package de.briritra.avp.ard.tv.di;

import dagger.android.AndroidInjector;
import de.briritra.avp.ard.tv.TvActivity;

public interface TvActivityMembersInjector extends AndroidInjector<TvActivity> {
  interface Builder extends AndroidInjector.Factory<TvActivity> {
  }
}
