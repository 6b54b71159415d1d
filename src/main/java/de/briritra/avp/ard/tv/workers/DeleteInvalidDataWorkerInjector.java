package de.briritra.avp.ard.tv.workers;

import app.usecase.session.SessionReset;
import de.briritra.avp.ard.tv.channels.TvChannelManager;

/**
 * A member injector for {@link DeleteInvalidDataWorker}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>deleteData</code></li>
 *       <li><code>tvChannelManager</code></li>
 *     </ul>
 */
public final class DeleteInvalidDataWorkerInjector {
  /**
   * Assigns the SessionReset as given, with no null check; the field must stay non-final and
   * visible here.
   */
  public static void injectDeleteData(DeleteInvalidDataWorker instance, SessionReset deleteData) {
    instance.deleteData = deleteData;
  }

  public static void injectTvChannelManager(DeleteInvalidDataWorker instance,
      TvChannelManager tvChannelManager) {
    instance.tvChannelManager = tvChannelManager;
  }
}
