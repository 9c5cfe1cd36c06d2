/*
 * Produces the Observable of Lifecycle events by delegating to
 * ShareVoucherModule.provideVoucherObservable. get() calls the instance method, which passes the
 * stored module and provider to the static helpers. Those helpers resolve the activity and return
 * its observeEvents() stream after a null check.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

import javax.inject.Provider;

public final class ShareVoucherObservableFactory implements Factory {
  private ShareVoucherModule module;

  private Provider<ShareVoucherActivity> provider;

  @Override
  public Object get() {
    return createVoucherObservable();
  }

  public Observable<Lifecycle.Event> createVoucherObservable() {
    return createVoucherObservableFromProvider(module, provider);
  }

  public static Observable<Lifecycle.Event> createVoucherObservableFromProvider(
      ShareVoucherModule module, Provider<ShareVoucherActivity> provider) {
    // The provider is queried per call, so each call obtains the event stream of whatever activity
    // it supplies.
    return createVoucherObservableFromActivity(module, provider.get());
  }

  public static Observable<Lifecycle.Event> createVoucherObservableFromActivity(
      ShareVoucherModule module, ShareVoucherActivity activity) {
    // If observeEvents() returns null, this throws a NullPointerException with the message below
    // instead of handing out a null stream.
    return Preconditions.checkNotNull(
        module.provideVoucherObservable(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
