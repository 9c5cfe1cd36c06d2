/*
 * Dagger factory for the named lifecycle Observable. get passes the module to provideInstance,
 * which takes the fragment from its provider. proxyProvideLifecycle then calls the module's
 * provideLifecycle with that fragment. Each call asks the fragment for observeEvents again.
 */
package com.norrarex.norrarex.home;

import com.norrarex.norrarex.mvp.Lifecycle.Event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class HomeLifecycleFactory implements Factory<Observable<Event>> {
  private HomeFragmentProvidesModule module;

  private Provider<HomeBackgroundFragment> fragmentProvider;

  public HomeLifecycleFactory(
      HomeFragmentProvidesModule module, Provider<HomeBackgroundFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Observable<Event> get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Observable<Event> provideInstance(
      HomeFragmentProvidesModule module, Provider<HomeBackgroundFragment> fragmentProvider) {
    return proxyProvideLifecycle(module, fragmentProvider.get());
  }

  public static Observable<Event> proxyProvideLifecycle(
      HomeFragmentProvidesModule instance, HomeBackgroundFragment fragment) {
    // A null from provideLifecycle makes checkNotNull throw a NullPointerException with this
    // message, instead of injecting null.
    return Preconditions.checkNotNull(instance.provideLifecycle(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
