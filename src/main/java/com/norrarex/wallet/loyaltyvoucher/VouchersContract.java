/*
 * Pairs the presenter and view of the loyalty-voucher screen. The presenter loads vouchers and
 * handles row clicks, opt-in and retry. The view switches among the voucher list, an empty state
 * and an opt-in prompt whose term may be null.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

public interface VouchersContract {
   public interface Presenter extends MvpPresenter<View> {
      void loadVouchers();

      void onVoucherClicked(Voucher voucher);

      void onOptInAccepted();

      void onRetry();
   }

   public interface View extends Lifecycle, LoadingView {
      void showOptInPrompt(Term term);

      void showVouchers(List<Voucher> vouchers);

      void hideEmptyState();

      void hideVouchers();

      void showNoVouchers();
   }
}
