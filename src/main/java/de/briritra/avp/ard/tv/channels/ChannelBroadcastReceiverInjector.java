/*
 * Static setters that assign a WorkScheduler and a TvChannelManager directly to a
 * ChannelBroadcastReceiver's fields, which must be non-private and non-final for these assignments
 * to compile. Each call works independently of the other.
 */
package de.briritra.avp.ard.tv.channels;

import de.briritra.avp.ard.tv.workers.WorkScheduler;

/**
 * A member injector for {@link ChannelBroadcastReceiver}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>contentSyncManager</code></li>
 *       <li><code>tvChannelManager</code></li>
 *     </ul>
 */
public final class ChannelBroadcastReceiverInjector {
  public static void injectContentSyncManager(ChannelBroadcastReceiver instance,
      WorkScheduler contentSyncManager) {
    instance.contentSyncManager = contentSyncManager;
  }

  public static void injectTvChannelManager(ChannelBroadcastReceiver instance,
      TvChannelManager tvChannelManager) {
    instance.tvChannelManager = tvChannelManager;
  }
}
