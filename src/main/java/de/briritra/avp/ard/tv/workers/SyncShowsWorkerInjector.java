package de.briritra.avp.ard.tv.workers;

import e.b.a.d.e.favorite.ChannelShowsUseCase;

/**
 * A member injector for {@link SyncShowsWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>getSeries</code></li>
 *     </ul>
 */
public final class SyncShowsWorkerInjector {
  /**
   * Plain field write; the field must stay non-final and package-visible.
   */
  public static void injectShows(SyncShowsWorker instance, ChannelShowsUseCase shows) {
    instance.getSeries = shows;
  }
}
