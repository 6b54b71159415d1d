/*
 * dagger-android injector for AssistantContentProvider; its nested Builder is the matching
 * AndroidInjector.Factory.
 */
package de.briritra.avp.ard.tv.di;

import dagger.android.AndroidInjector;
import de.briritra.avp.ard.tv.assistant.AssistantContentProvider;

public interface AssistantContentProviderMembersInjector extends AndroidInjector<AssistantContentProvider> {
  interface Builder extends AndroidInjector.Factory<AssistantContentProvider> {
  }
}
