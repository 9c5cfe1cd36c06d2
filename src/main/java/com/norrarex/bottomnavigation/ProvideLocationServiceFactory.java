/*
 * Produces the ReviewRequester binding by fetching the fragment from its provider and calling
 * BottomNavModule.provideLocationService. That method builds a new requester around the fragment's
 * activity on each call.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.services.ReviewRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLocationServiceFactory implements Factory
{
  private BottomNavModule module;
  private Provider<BottomNavigationFragment> fragmentProvider;

  public Object get()
  {
    return createInstance();
  }

  public ReviewRequester createInstance()
  {
    return createInstance(this.module, this.fragmentProvider);
  }

  public static ReviewRequester createInstance(BottomNavModule module, Provider<BottomNavigationFragment> fragmentProvider)
  {
    return proxyProvideLocationService(module, fragmentProvider.get());
  }

  public static ReviewRequester proxyProvideLocationService(BottomNavModule instance, BottomNavigationFragment fragment)
  {
    // Each call creates a new requester, because the module constructs one every time.
    return Preconditions.checkNotNull(instance.provideLocationService(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
