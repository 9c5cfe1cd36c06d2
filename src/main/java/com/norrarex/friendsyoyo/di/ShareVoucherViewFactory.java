/*
 * Produces the ShareView by delegating to ShareVoucherModule.provideActivityView. get() forwards
 * to the instance method, which hands the stored module and provider to the static helpers. Those
 * helpers resolve the activity, cast it to ShareView and reject a null.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.ShareContract;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShareVoucherViewFactory implements Factory {
  private ShareVoucherModule module;

  private Provider<ShareVoucherActivity> provider;

  @Override
  public Object get() {
    return createView();
  }

  public ShareContract.ShareView createView() {
    return createViewFromProvider(module, provider);
  }

  public static ShareContract.ShareView createViewFromProvider(
      ShareVoucherModule module, Provider<ShareVoucherActivity> provider) {
    // The activity is taken from the provider on each call, with no caching.
    return createViewFromActivity(module, provider.get());
  }

  public static ShareContract.ShareView createViewFromActivity(
      ShareVoucherModule module, ShareVoucherActivity activity) {
    // A null from provideActivityView raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideActivityView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
