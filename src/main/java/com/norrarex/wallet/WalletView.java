/*
 * Screen contract that WalletPresenterImpl reports to, combining lifecycle events, error display
 * and loading display with calls for badge counts, the opt-in prompt, a term and a single voucher.
 */
package com.norrarex.wallet;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

import java.util.Date;

public interface WalletView extends Lifecycle, ErrorView, LoadingView {
    final class WalletViewDefaults {
        /**
         * Routes the error to ErrorView's default handleError for the given view.
         */
        public static void showError(WalletView view, Throwable error) {
            ErrorView.ErrorDefaults.handleError(view, error);
        }
    }

    void showCompetitionCount(int count);

    void showOptInPrompt(Date date);

    void showTerm(Term term);

    void showVoucher(Voucher voucher);

    /**
     * totalCount is the unseen voucher count plus the unopened competition entries, as computed in
     * WalletPresenterImpl.applyCounts.
     */
    void showVoucherCount(int voucherCount, int totalCount);
}
