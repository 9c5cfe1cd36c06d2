/*
 * Produces the PermissionView for a SharePermissionFragment by delegating to
 * ThirdFragmentModule.provideThirdFragmentView. get() forwards to the instance method, which hands
 * the stored module and provider to the static helpers. Those helpers resolve the fragment and
 * reject a null result.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.PermissionContract;
import com.norrarex.friendsyoyo.ui.SharePermissionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdFragmentViewFactory implements Factory {
  private ThirdFragmentModule module;

  private Provider<SharePermissionFragment> provider;

  @Override
  public Object get() {
    return createThirdFragmentView();
  }

  public PermissionContract.PermissionView createThirdFragmentView() {
    return createThirdFragmentViewFromProvider(module, provider);
  }

  public static PermissionContract.PermissionView createThirdFragmentViewFromProvider(
      ThirdFragmentModule module, Provider<SharePermissionFragment> provider) {
    // The fragment is fetched from the provider on each call, so no instance is retained between
    // calls.
    return createThirdFragmentViewFromFragment(module, provider.get());
  }

  public static PermissionContract.PermissionView createThirdFragmentViewFromFragment(
      ThirdFragmentModule module,
      SharePermissionFragment fragment) {
    // A null PermissionView from the module raises a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideThirdFragmentView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
