package de.briritra.avp.ard.tv.workers;

import app.page.repository2.PageRepository;

/**
 * A member injector for {@link SyncChannelRecommendationsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>recommendations</code></li>
 *     </ul>
 */
public final class SyncChannelRecommendationsWorkerInjector {
  /**
   * Stores the repository as given; the field must be non-final and reachable from this package.
   */
  public static void injectRecommendations(SyncChannelRecommendationsWorker instance,
      PageRepository recommendations) {
    instance.getChannelRecommendations = recommendations;
  }
}
