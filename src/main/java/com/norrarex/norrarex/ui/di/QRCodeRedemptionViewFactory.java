/*
 * Supplies the voucher detail view for the QR code redemption screen by resolving the activity and
 * returning it through the module's provideView, with a null check on the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.voucherdetail.VoucherDetailContract;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeRedemptionViewFactory implements Factory<VoucherDetailContract.VoucherDetailView> {
  private QRCodeRedemptionModule module;

  private javax.inject.Provider<QRCodeRedemptionActivity> activityProvider;

  @Override
  public VoucherDetailContract.VoucherDetailView get() {
    return createView(this.module, this.activityProvider);
  }

  public static VoucherDetailContract.VoucherDetailView createView(QRCodeRedemptionModule module,
      javax.inject.Provider<QRCodeRedemptionActivity> activityProvider) {
    // The activity provider is asked on every call; nothing is cached in this factory.
    return proxyProvideView(module, activityProvider.get());
  }

  public static VoucherDetailContract.VoucherDetailView proxyProvideView(QRCodeRedemptionModule instance,
      QRCodeRedemptionActivity activity) {
    // A null from provideView becomes a NullPointerException carrying this message, so get never
    // returns null.
    return Preconditions.checkNotNull(instance.provideView(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
