package de.briritra.avp.ard.tv.workers;

import app.data.media.domain.interactor.guide.GuideInteractor;

/**
 * A member injector for {@link SyncGuideWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>guide</code></li>
 *     </ul>
 */
public final class SyncGuideWorkerInjector {
  /**
   * Plain field write; null is stored as given, without any check.
   */
  public static void injectGuide(SyncGuideWorker instance, GuideInteractor guide) {
    instance.guide = guide;
  }
}
