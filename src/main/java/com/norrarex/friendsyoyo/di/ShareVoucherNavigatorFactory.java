/*
 * Produces the ShareVoucherView navigator from a ShareVoucherActivity by delegating to
 * SecondFragmentModule.provideNavigator. get() calls the instance method, which forwards the
 * stored module and provider to the static helpers. Those helpers resolve the activity and
 * null-check the result.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareVoucherNavigatorFactory implements Factory {
  private SecondFragmentModule module;

  private Provider<ShareVoucherActivity> provider;

  @Override
  public Object get() {
    return createNavigator();
  }

  public ShareVoucherView createNavigator() {
    return createNavigatorFromProvider(module, provider);
  }

  public static ShareVoucherView createNavigatorFromProvider(
      SecondFragmentModule module, Provider<ShareVoucherActivity> provider) {
    // The activity is fetched from the provider on each call, so the navigator reflects the
    // provider's current activity.
    return createNavigatorFromActivity(module, provider.get());
  }

  public static ShareVoucherView createNavigatorFromActivity(
      SecondFragmentModule module, ShareVoucherActivity activity) {
    // A null navigator raises a NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideNavigator(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
