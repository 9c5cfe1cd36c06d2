/*
 * Produces the ShareVoucherView navigator for the permission flow by delegating to
 * ThirdFragmentModule.provideNavigator. get() calls the instance method, which passes the stored
 * module and provider to the static helpers. Those helpers resolve the activity and null-check the
 * result.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdFragmentNavigatorFactory implements Factory {
  private ThirdFragmentModule module;

  private Provider<ShareVoucherActivity> provider;

  @Override
  public Object get() {
    return createThirdNavigator();
  }

  public ShareVoucherView createThirdNavigator() {
    return createThirdNavigatorFromProvider(module, provider);
  }

  public static ShareVoucherView createThirdNavigatorFromProvider(
      ThirdFragmentModule module, Provider<ShareVoucherActivity> provider) {
    // The provider is resolved on every call, so each navigator wraps the activity current at that
    // call.
    return createThirdNavigatorFromActivity(module, provider.get());
  }

  public static ShareVoucherView createThirdNavigatorFromActivity(
      ThirdFragmentModule module, ShareVoucherActivity activity) {
    // A null navigator raises a NullPointerException with this message rather than being injected.
    return Preconditions.checkNotNull(
        module.provideNavigator(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
