/*
 * Produces the named bottom navigation lifecycle Observable by fetching the fragment from its
 * provider and calling BottomNavModule.provideBottomNavLifecycle. get, the instance createInstance
 * and the static methods form a chain that ends in the proxy call.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBottomNavLifecycleFactory implements Factory
{
  private BottomNavModule module;
  private Provider<BottomNavigationFragment> fragmentProvider;

  public Object get()
  {
    return createInstance();
  }

  public io.reactivex.Observable<Lifecycle.Event> createInstance()
  {
    return createInstance(this.module, this.fragmentProvider);
  }

  public static io.reactivex.Observable<Lifecycle.Event> createInstance(BottomNavModule module, Provider<BottomNavigationFragment> fragmentProvider)
  {
    return proxyProvideBottomNavLifecycle(module, fragmentProvider.get());
  }

  public static io.reactivex.Observable<Lifecycle.Event> proxyProvideBottomNavLifecycle(BottomNavModule instance, BottomNavigationFragment fragment)
  {
    // A null stream from observeEvents throws here rather than being injected.
    return (io.reactivex.Observable)Preconditions.checkNotNull(instance.provideBottomNavLifecycle(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
