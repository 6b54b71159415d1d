package de.briritra.avp.ard.tv.workers;

import app.epg.EpgRepository;

/**
 * A member injector for {@link SyncGuideWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>getGuide</code></li>
 *     </ul>
 */
public final class SyncGuideWorkerInjector {
  /**
   * Plain field write; null is stored as given, without any check.
   */
  public static void injectGuide(SyncGuideWorker instance, EpgRepository guide) {
    instance.getGuide = guide;
  }
}
