/*
 * Produces the FriendsView for a bottom sheet by delegating to FragmentModule.provideFragmentView.
 * get() calls the instance method, which passes the stored module and provider to the static
 * helpers. Those helpers resolve the provider to a fragment and null-check the module's result.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.FriendsContract;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentViewFactory implements Factory {
  private FragmentModule module;

  private Provider<ShareVoucherBottomSheet> provider;

  @Override
  public Object get() {
    return createFragmentView();
  }

  public FriendsContract.FriendsView createFragmentView() {
    return createFragmentViewFromProvider(module, provider);
  }

  public static FriendsContract.FriendsView createFragmentViewFromProvider(
      FragmentModule module, Provider<ShareVoucherBottomSheet> provider) {
    // The provider is queried on each call, so each view is derived from whatever fragment it
    // returns at that moment.
    return createFragmentViewFromFragment(module, provider.get());
  }

  public static FriendsContract.FriendsView createFragmentViewFromFragment(
      FragmentModule module, ShareVoucherBottomSheet fragment) {
    // A null from provideFragmentView raises a NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        module.provideFragmentView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
