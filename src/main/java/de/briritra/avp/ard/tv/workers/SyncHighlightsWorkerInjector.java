/*
 * Static setters that assign a TvChannelManager and a HighlightsRepository to a
 * SyncHighlightsWorker; the repository goes into the field named getChannelHighlights. Each setter
 * is independent and stores its argument without a null check.
 */
package de.briritra.avp.ard.tv.workers;

import app.page.repository2.HighlightsRepository;
import de.briritra.avp.ard.tv.channels.TvChannelManager;

/**
 * A member injector for {@link SyncHighlightsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>channelManager</code></li>
 *       <li><code>getChannelHighlights</code></li>
 *     </ul>
 */
public final class SyncHighlightsWorkerInjector {
  public static void injectChannelManager(SyncHighlightsWorker instance,
      TvChannelManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectHighlights(SyncHighlightsWorker instance, HighlightsRepository highlights) {
    instance.getChannelHighlights = highlights;
  }
}
