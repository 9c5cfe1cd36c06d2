/*
 * Produces the RetailerSpaceSource binding. It fetches the data source, key-value store and config
 * service from their providers, in that order, and passes them to
 * BottomNavModule.provideHomeActivityHelper, which picks the implementation from the config flag.
 * All three providers are called even when the chosen source does not use the key-value store.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.ui.activities.RetailerSpaceSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHomeActivityHelperFactory implements Factory
{
  private BottomNavModule module;
  private Provider<AppDataSource> homeActivityInteractorProvider;
  private Provider<KeyValueStore> sharedPreferenceServiceProvider;
  private Provider<AppConfigService> appConfigServiceProvider;

  public Object get()
  {
    return createInstance();
  }

  public RetailerSpaceSource createInstance()
  {
    return createInstance(this.module, this.homeActivityInteractorProvider, this.sharedPreferenceServiceProvider, this.appConfigServiceProvider);
  }

  public static RetailerSpaceSource createInstance(BottomNavModule module, Provider<AppDataSource> homeActivityInteractorProvider, Provider<KeyValueStore> sharedPreferenceServiceProvider, Provider<AppConfigService> appConfigServiceProvider)
  {
    return proxyProvideHomeActivityHelper(module, homeActivityInteractorProvider.get(), sharedPreferenceServiceProvider.get(), appConfigServiceProvider.get());
  }

  public static RetailerSpaceSource proxyProvideHomeActivityHelper(BottomNavModule instance, AppDataSource homeActivityInteractor, KeyValueStore sharedPreferenceServiceInterface, AppConfigService appConfigService)
  {
    // Both branches of the module method return a new object, so this check guards only against
    // changes there.
    return Preconditions.checkNotNull(instance.provideHomeActivityHelper(homeActivityInteractor, sharedPreferenceServiceInterface, appConfigService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
