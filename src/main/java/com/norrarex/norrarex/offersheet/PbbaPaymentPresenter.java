/*
 * Presenter contract for the payment sheet, covering offer purchase, basket payment, finishing a
 * payment, checking payment status, card selection, messages and navigation. The nested helper
 * stands in for Kotlin default arguments on payForBasket.
 */
package com.norrarex.norrarex.offersheet;

import com.norrarex.lib.io.model.yoyo.BasketPrePayment;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public interface PbbaPaymentPresenter extends MvpPresenter<PbbaPaymentView> {
    void checkPaymentStatus(long paymentId);

    void completePayment(long paymentId, String hostedUrl);

    void goBack();

    void purchaseOffer(InAppPurchase inAppPurchase);

    void refresh();

    /**
     * Returns one card from the given list; how it is chosen is up to the implementation.
     */
    PaymentCard selectCard(List<PaymentCard> list);

    void showMessage(String str);

    void startBasketPayment(BasketPrePayment basketPrePayment);

    void payForBasket(BasketPrePayment basketPrePayment, ArrayList<Integer> arrayList, String str, ValidatedBasketCallback validatedBasketCallback);

    public final class PayForBasketDefaults {
        /**
         * In the mask, bit 2 marks the list as omitted and bit 8 marks the callback as omitted,
         * and each omitted value becomes null. Mask 10 nulls both, while the basket and string
         * always pass through. A non-null last argument throws.
         */
        public static void payForBasket$default(PbbaPaymentPresenter pbbaPaymentPresenter, BasketPrePayment basketPrePayment, ArrayList arrayList, String str, ValidatedBasketCallback validatedBasketCallback, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: payForBasket");
            }
            if ((i & 2) != 0) {
                arrayList = (ArrayList) null;
            }
            if ((i & 8) != 0) {
                validatedBasketCallback = (ValidatedBasketCallback) null;
            }
            pbbaPaymentPresenter.payForBasket(basketPrePayment, arrayList, str, validatedBasketCallback);
        }
    }
}
