package com.norrarex.norrarex.u.c.contracts;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

public interface PurchaseListContract {
    interface PurchaseListView {
        void showPurchases(@NonNull List<InAppPurchase> purchases);

        /**
         * position indexes into purchaseList, which is passed in full, unlike showPurchases.
         */
        void showPurchasesAt(@NonNull List<InAppPurchase> purchaseList, int position);

        void showEmpty();
    }
}
