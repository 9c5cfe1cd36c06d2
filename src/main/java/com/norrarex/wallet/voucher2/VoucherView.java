/*
 * Contract the presenter uses to drive the voucher screen. It toggles the voucher list, the empty
 * state, the opt-in prompt and the verification block, and inherits error, connectivity, loading
 * and lifecycle behaviour. DefaultImpls provides the shared error handling that implementers can
 * delegate to.
 */
package com.norrarex.wallet.voucher2;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ConnectivityView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

import java.util.List;

public interface VoucherView extends Lifecycle, ErrorView, ConnectivityView, LoadingView {
    void showEmptyState();
    void showVerificationRequired(int numOfVouchers);
    /**
     * A null terms value means no retailer privacy link is shown.
     */
    void showRetailerTerms(Term terms);
    void showVouchers(List<Voucher> vouchers);
    void hideEmptyState();
    void hideVerificationRequired();

    final class DefaultImpls {
        /**
         * Hands the error to ErrorView.ErrorDefaults.handleError, which does the actual handling.
         */
        public static void displayErrorMessage(VoucherView view, Throwable error) {
            ErrorView.ErrorDefaults.handleError(view, error);
        }
    }
}
