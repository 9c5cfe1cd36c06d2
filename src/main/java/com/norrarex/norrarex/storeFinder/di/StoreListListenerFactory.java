/*
 * Builds a StoreListListener for Dagger. get() delegates through the static helpers, which take a
 * FindStoreFragment from the provider and pass it to StoreFinderModule.provideStoreListListener.
 * The checked helper rejects a null result, so callers never receive null. Each get() asks the
 * provider and the module anew; nothing is cached.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the fragment's StoreListListener view. The method names follow the
 * module method.
 */
public final class StoreListListenerFactory implements Factory {
  private StoreFinderModule module;
  private Provider<FindStoreFragment> fragmentProvider;

  /**
   * Factory is used raw here, so get() returns Object and the caller casts it.
   */
  @Override
  public Object get() {
    return createStoreListListener();
  }

  public StoreListListener createStoreListListener() {
    return injectStoreListListenerFromProvider(module, fragmentProvider);
  }

  public static StoreListListener injectStoreListListenerFromProvider(
      StoreFinderModule module, Provider<FindStoreFragment> fragmentProvider) {
    return provideStoreListListenerChecked(module, fragmentProvider.get());
  }

  /**
   * If the module method returns null, this throws NullPointerException with the message below.
   */
  public static StoreListListener provideStoreListListenerChecked(
      StoreFinderModule module, FindStoreFragment fragment) {
    return Preconditions.checkNotNull(module.provideStoreListListener(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
