/*
 * Dagger factory for HomeView. get takes the fragment from its provider and passes it to the
 * module's provideHomeView, which returns the fragment cast to HomeView. A null result makes
 * checkNotNull throw a NullPointerException instead of being injected.
 */
package com.norrarex.norrarex.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HomeView> {
  private HomeFragmentProvidesModule module;

  private Provider<HomeBackgroundFragment> fragmentProvider;

  public HomeViewFactory(
      HomeFragmentProvidesModule module, Provider<HomeBackgroundFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeView get() {
    return provideInstance(module, fragmentProvider);
  }

  public static HomeView provideInstance(
      HomeFragmentProvidesModule module, Provider<HomeBackgroundFragment> fragmentProvider) {
    return proxyProvideHomeView(module, fragmentProvider.get());
  }

  public static HomeView proxyProvideHomeView(
      HomeFragmentProvidesModule instance, HomeBackgroundFragment fragment) {
    return Preconditions.checkNotNull(instance.provideHomeView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
