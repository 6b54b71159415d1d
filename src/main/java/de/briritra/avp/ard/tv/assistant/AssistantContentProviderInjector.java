package de.briritra.avp.ard.tv.assistant;

import e.b.a.d.e.search.SearchInteractor;

/**
 * A member injector for {@link AssistantContentProvider}.
 *
 * <p>Injects:
 *     <ul>
 *       <li><code>search</code></li>
 *     </ul>
 */
public final class AssistantContentProviderInjector {
  /**
   * The value is stored in the search field as given, with no null check.
   */
  public static void injectContentDataSource(AssistantContentProvider instance, SearchInteractor contentDataSource) {
    instance.search = contentDataSource;
  }
}
