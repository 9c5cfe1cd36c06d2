/*
 * Hands each applied voucher unchanged to its row view, which is the presenter's only state. reset
 * delegates to the empty bindDefault, so nothing is cleared between binds.
 */
package com.norrarex.ordering.adapter;

import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

public final class VoucherOrderingPresenterImpl implements VoucherOrderingPresenter {
   private final VoucherOrderingContract.VoucherOrderingView view;

    public VoucherOrderingPresenterImpl(VoucherOrderingContract.VoucherOrderingView view) {
        this.view = view;
    }

   @Override
   public void reset() {
       VoucherOrderingPresenter.VoucherOrderingPresenterDefaults.bindDefault(this);
   }

   @Override
   public void showVoucher(VoucherOrdering voucherOrdering) {
       view.showVoucher(voucherOrdering);
   }
}
