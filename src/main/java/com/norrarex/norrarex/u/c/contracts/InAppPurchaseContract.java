/*
 * View side of an in-app purchase list, which shows the purchases, an empty state, or a loading
 * state.
 */
package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface InAppPurchaseContract {
    interface InAppPurchaseView {
        void showPurchases(@NotNull List<InAppPurchase> purchases);

        void showEmpty();

        void showLoading();
    }
}
