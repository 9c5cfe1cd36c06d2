/*
 * Supplies the lifecycle event stream of the QR code redemption activity: get resolves the
 * activity provider and asks the module's provideObservable for the stream, rejecting a null
 * result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeRedemptionObservableFactory implements Factory<io.reactivex.Observable<Lifecycle.Event>> {
  private QRCodeRedemptionModule module;

  private javax.inject.Provider<QRCodeRedemptionActivity> activityProvider;

  @Override
  public io.reactivex.Observable<Lifecycle.Event> get() {
    return createObservable(this.module, this.activityProvider);
  }

  public static io.reactivex.Observable<Lifecycle.Event> createObservable(QRCodeRedemptionModule module,
      javax.inject.Provider<QRCodeRedemptionActivity> activityProvider) {
    // The activity is resolved on every call, so the stream comes from whichever activity the
    // provider returns at that moment.
    return proxyProvideObservable(module, activityProvider.get());
  }

  public static io.reactivex.Observable<Lifecycle.Event> proxyProvideObservable(QRCodeRedemptionModule instance,
      QRCodeRedemptionActivity activity) {
    // A null stream from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideObservable(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
