/*
 * dagger-android injector for ChannelBroadcastReceiver; its nested Builder is the matching
 * AndroidInjector.Factory.
 */
package de.briritra.avp.ard.tv.di;

import dagger.android.AndroidInjector;
import de.briritra.avp.ard.tv.channels.ChannelBroadcastReceiver;

public interface ChannelBroadcastReceiverMembersInjector extends AndroidInjector<ChannelBroadcastReceiver> {
  interface Builder extends AndroidInjector.Factory<ChannelBroadcastReceiver> {
  }
}
