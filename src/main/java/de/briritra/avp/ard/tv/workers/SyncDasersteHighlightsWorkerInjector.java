package de.briritra.avp.ard.tv.workers;

import app.data.media.domain.interactor.highlights.HighlightsInteractor;

/**
 * A member injector for {@link SyncDasersteHighlightsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>highlights</code></li>
 *     </ul>
 */
public final class SyncDasersteHighlightsWorkerInjector {
  /**
   * Plain field write with no null check; the field must stay non-final and package-visible.
   */
  public static void injectHighlights(SyncDasersteHighlightsWorker instance, HighlightsInteractor highlights) {
    instance.highlights = highlights;
  }
}
