package de.briritra.avp.ard.tv.workers;

import app.data.media.domain.interactor.highlights.RecommendationsInteractor;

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
   * Stores the interactor as given; the field must be non-final and reachable from this package.
   */
  public static void injectRecommendations(SyncChannelRecommendationsWorker instance,
      RecommendationsInteractor recommendations) {
    instance.recommendations = recommendations;
  }
}
