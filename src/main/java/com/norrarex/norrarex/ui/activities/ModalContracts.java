/*
 * Pairs the view and presenter interfaces for a modal screen that deals with an in-app purchase or
 * a voucher. The presenter, bound to a ModalView through MvpPresenter, loads either item and
 * selects vouchers. The view shows items and redeems vouchers, with or without a promo code.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.VoucherActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ModalContracts {
  interface ModalView extends Lifecycle, VoucherActionListener {
    void showPurchase(InAppPurchase purchase);

    void showVoucher(Voucher voucher);

    void redeemVoucher(Voucher voucher);

    void redeemVoucherWithCode(Voucher voucher, String promoCode);
  }

  interface ModalPresenter extends MvpPresenter<ModalView> {
    void loadPurchase(InAppPurchase purchaseId);

    void loadVoucher(Voucher voucherId);

    /**
     * Takes a Kotlin function returning Unit, so a Java caller passing a lambda must return
     * Unit.INSTANCE from it.
     */
    void runOnView(Function1<? super RetailerScreenListener, Unit> runnable);

    void selectVoucher(Voucher voucher);
  }
}
