/*
 * Static setters that write a TvChannelManager and a WorkScheduler straight into a TvActivity's
 * fields. The two calls are independent, and a null argument is stored as is.
 */
package de.briritra.avp.ard.tv;

import de.briritra.avp.ard.tv.channels.TvChannelManager;
import de.briritra.avp.ard.tv.workers.WorkScheduler;

/**
 * A member injector for {@link TvActivity}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>channelManager</code></li>
 *       <li><code>contentSyncManager</code></li>
 *     </ul>
 */
public final class TvActivityInjector {
  public static void injectChannelManager(TvActivity instance, TvChannelManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectContentSyncManager(TvActivity instance, WorkScheduler contentSyncManager) {
    instance.contentSyncManager = contentSyncManager;
  }
}
