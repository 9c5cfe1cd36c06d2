/*
 * Produces the ContactsView for a ShareVoucherFragment by delegating to
 * SecondFragmentModule.provideSecondFragmentView. get() forwards to the instance method, which
 * hands the stored module and provider to the static helpers. Those helpers resolve a fragment and
 * reject a null result.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.ContactsContract;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondFragmentViewFactory implements Factory {
  private SecondFragmentModule module;

  private Provider<ShareVoucherFragment> provider;

  @Override
  public Object get() {
    return createSecondFragmentView();
  }

  public ContactsContract.ContactsView createSecondFragmentView() {
    return createSecondFragmentViewFromProvider(module, provider);
  }

  public static ContactsContract.ContactsView createSecondFragmentViewFromProvider(
      SecondFragmentModule module, Provider<ShareVoucherFragment> provider) {
    // The provider is resolved on every call rather than cached, so repeated calls follow the
    // provider's current fragment.
    return createSecondFragmentViewFromFragment(module, provider.get());
  }

  public static ContactsContract.ContactsView createSecondFragmentViewFromFragment(
      SecondFragmentModule module, ShareVoucherFragment fragment) {
    // A null view from the module raises a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSecondFragmentView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
