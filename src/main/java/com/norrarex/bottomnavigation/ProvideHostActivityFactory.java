/*
 * Produces the RetailerSpaceView binding by fetching the fragment from its provider and handing it
 * to BottomNavModule.provideHostActivity, which returns the fragment itself. get and
 * createInstance only delegate down to the static proxy.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.ui.activities.RetailerSpaceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHostActivityFactory implements Factory
{
  private BottomNavModule module;
  private Provider<BottomNavigationFragment> fragmentProvider;

  public Object get()
  {
    return createInstance();
  }

  public RetailerSpaceView createInstance()
  {
    return createInstance(this.module, this.fragmentProvider);
  }

  public static RetailerSpaceView createInstance(BottomNavModule module, Provider<BottomNavigationFragment> fragmentProvider)
  {
    return proxyProvideHostActivity(module, fragmentProvider.get());
  }

  public static RetailerSpaceView proxyProvideHostActivity(BottomNavModule instance, BottomNavigationFragment fragment)
  {
    // A null result is rejected with the given message.
    return Preconditions.checkNotNull(instance.provideHostActivity(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
