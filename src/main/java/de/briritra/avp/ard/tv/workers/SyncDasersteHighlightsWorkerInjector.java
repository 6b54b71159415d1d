package de.briritra.avp.ard.tv.workers;

import app.page.repository2.HighlightsRepository;

/**
 * A member injector for {@link SyncDasersteHighlightsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>getChannelHighlights</code></li>
 *     </ul>
 */
public final class SyncDasersteHighlightsWorkerInjector {
  /**
   * Plain field write with no null check; the field must stay non-final and package-visible.
   */
  public static void injectHighlights(SyncDasersteHighlightsWorker instance, HighlightsRepository highlights) {
    instance.getChannelHighlights = highlights;
  }
}
