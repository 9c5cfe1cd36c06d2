package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the fragment's StoreListListener view, not a fragment. The method names follow the
 * module method.
 */
public final class StoreFinderFragmentFactory implements Factory {
  private StoreFinderModule module;
  private Provider<FindStoreFragment> fragmentProvider;

  @Override
  public Object get() {
    return createStoreFinderFragment();
  }

  public StoreListListener createStoreFinderFragment() {
    return injectStoreFinderFragmentFromProvider(module, fragmentProvider);
  }

  public static StoreListListener injectStoreFinderFragmentFromProvider(
      StoreFinderModule module, Provider<FindStoreFragment> fragmentProvider) {
    return provideStoreFinderFragmentChecked(module, fragmentProvider.get());
  }

  /**
   * If the module method returns null, this throws NullPointerException with the message below.
   */
  public static StoreListListener provideStoreFinderFragmentChecked(
      StoreFinderModule module, FindStoreFragment fragment) {
    return Preconditions.checkNotNull(module.provideStoreFinderFragment(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
