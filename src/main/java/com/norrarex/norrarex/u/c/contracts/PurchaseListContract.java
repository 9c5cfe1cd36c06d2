package com.norrarex.norrarex.u.c.contracts;

import androidx.annotation.NonNull;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

public interface PurchaseListContract {
    /**
     * A retailer's tickets, with a View All button that opens the whole list for the retailer.
     */
    interface PurchaseListView {
        void bindTickets(@NonNull List<InAppPurchase> purchases);

        void bindViewAllButton(@NonNull List<InAppPurchase> purchaseList, int retailerId);

        void hideViewAllButton();
    }
}
