package de.briritra.avp.ard.tv.workers;

import app.data.media.domain.interactor.shows.ShowsInteractor;

/**
 * A member injector for {@link SyncShowsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>shows</code></li>
 *     </ul>
 */
public final class SyncShowsWorkerInjector {
  /**
   * Plain field write; the field must stay non-final and package-visible.
   */
  public static void injectShows(SyncShowsWorker instance, ShowsInteractor shows) {
    instance.shows = shows;
  }
}
