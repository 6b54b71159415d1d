/*
 * Supplies a ViewModelFactory by resolving a map from ViewModel class to Provider<ViewModel> and
 * passing it to the ViewModelFactory constructor. A new ViewModelFactory is built on every get().
 * Unlike the module-backed factories there is no null check, since a constructor cannot return
 * null.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory(viewModelProviders.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    return new ViewModelFactoryProvider(viewModelProviders);
  }

  public static ViewModelFactory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders) {
    return new ViewModelFactory(viewModelProviders);
  }
}
