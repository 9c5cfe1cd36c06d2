/*
 * Wraps a list of InAppPurchase items as a Data payload. The constructor rejects a null list and
 * stores the caller's list itself, so edits the caller makes later remain visible through
 * getInAppPurchases.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataInAppPurchases implements Data {

    public final List<InAppPurchase> getInAppPurchases() {
        return inAppPurchases;
    }

    public DataInAppPurchases(@NotNull List<InAppPurchase> inAppPurchases) {
        Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
        this.inAppPurchases = inAppPurchases;
    }

    @Expose
    private final List<InAppPurchase> inAppPurchases;
}
