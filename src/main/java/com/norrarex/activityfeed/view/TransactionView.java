/*
 * Receives the fields of a purchase or reversal row from TransactionItemPresenter: amounts with
 * currency, names, icon, points, stamps, status and purchase type. showPurchase or showReversal
 * then receives the payload after those setters have run.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;

public interface TransactionView {
    void setAmount(String currency, double amount);

    void setIconRes(int resId);

    void setOutletName(String outletName);

    void setPointsRes(int points);

    void setRetailerName(String retailerName);

    void setReversedAmount(String currency, double amount);

    void setStampCount(int stampCount);

    void setStatusRes(int resId);

    void setPurchaseType(Activity.InAppPurchaseType inAppPurchaseType);

    void clearVouchers();

    void hideDetails();

    void showPurchase(PurchasedPayload purchasedPayload);

    void showReversal(ReversedPayload reversedPayload);
}
