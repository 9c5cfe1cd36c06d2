/*
 * Produces the WalletNavigator binding by fetching the fragment from its provider and passing it
 * to BottomNavModule.provideNavigationListener. That method returns the fragment itself, so wallet
 * navigation calls reach the same fragment instance.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.wallet.WalletNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNavigationListenerFactory implements Factory
{
  private BottomNavModule module;
  private Provider<BottomNavigationFragment> fragmentProvider;

  public Object get()
  {
    return createInstance();
  }

  public WalletNavigator createInstance()
  {
    return createInstance(this.module, this.fragmentProvider);
  }

  public static WalletNavigator createInstance(BottomNavModule module, Provider<BottomNavigationFragment> fragmentProvider)
  {
    return proxyProvideNavigationListener(module, fragmentProvider.get());
  }

  public static WalletNavigator proxyProvideNavigationListener(BottomNavModule instance, BottomNavigationFragment listener)
  {
    // A null result throws here with the given message.
    return Preconditions.checkNotNull(instance.provideNavigationListener(listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
