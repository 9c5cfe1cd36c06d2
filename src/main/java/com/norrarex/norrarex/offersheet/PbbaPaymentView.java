/*
 * View contract for the payment sheet that also takes on lifecycle, error and loading roles from
 * its parent interfaces. The payment loading methods default to the generic loading methods, so
 * implementers override them only when they want a separate indicator.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.LoadingView;

import java.util.List;

public interface PbbaPaymentView extends Lifecycle, ErrorView, LoadingView {

    final class ErrorDefaults {
        /**
         * Static bridge so callers can run ErrorView's default error handling on a
         * PbbaPaymentView.
         */
        public static void handleError(PbbaPaymentView pbbaPaymentView, Throwable error) {
            ErrorView.ErrorDefaults.handleError((ErrorView) pbbaPaymentView, error);
        }
    }

    void close();

    default void hidePaymentLoading() { hideLoading(); }

    void showCard(PaymentCard paymentCard);

    void showError(Throwable th);

    void displayError(Throwable error);

    void showPurchaseError(String errorMessage);

    void showDeclinedDialog();

    void notifyPbbaMerchant();

    default void showPaymentLoading() { showLoading(); }

    void showLogos(List<PBBALogo> list);

    void showPaymentResult(DataPbbaPayment dataPbbaPayment);

    /**
     * Accepts any PurchaseState subtype, such as Idle, OfferPurchase, PreOrderPurchase,
     * PbbaPurchase or Completed.
     */
    void showPurchaseState(PurchaseState purchaseState);

    void showRedirect(String str);

    void showSuccess();

    void showVoucher(Voucher voucher);
}
