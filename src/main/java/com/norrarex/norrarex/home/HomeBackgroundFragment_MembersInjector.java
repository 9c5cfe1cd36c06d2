/*
 * Dagger members injector that fills the fragment's two @Inject fields. injectMembers takes one
 * value from each provider on every call and assigns it through the static helpers. A component
 * can also call the helpers directly to set a single field.
 */
package com.norrarex.norrarex.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeBackgroundFragment_MembersInjector implements MembersInjector<HomeBackgroundFragment> {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private Provider<HomePresenter> presenterProvider;

  public HomeBackgroundFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HomePresenter> presenterProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeBackgroundFragment instance) {
    // The injector field is set before the presenter. Each get() may build a new object, depending
    // on how the provider is scoped.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFragmentInjector(
      HomeBackgroundFragment instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(
      HomeBackgroundFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
