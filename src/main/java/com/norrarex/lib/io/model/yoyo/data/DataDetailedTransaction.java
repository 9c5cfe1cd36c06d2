/*
 * Bundles one detailed transaction with its retailer, its outlet and an array of
 * TransactionPaymentDetails as a Data payload. All four constructor arguments are checked for
 * null, so for instances built through the constructor every getter returns a non-null value.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.model.yoyo.Retailer;
import com.norrarex.lib.io.model.yoyo.TransactionOutlet;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataDetailedTransaction implements Data {

    public final DetailedTransaction getTransaction() {
        return transaction;
    }

    public final Retailer getRetailer() {
        return retailer;
    }

    public final TransactionOutlet getOutlet() {
        return outlet;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object's contents
     * even though the field is final.
     */
    public final TransactionPaymentDetails[] getAmountDetails() {
        return amountDetails;
    }

    public DataDetailedTransaction(@NotNull DetailedTransaction transaction, @NotNull Retailer retailer, @NotNull TransactionOutlet outlet, @NotNull TransactionPaymentDetails[] amountDetails) {
        Intrinsics.checkParameterIsNotNull(transaction, "transaction");
        Intrinsics.checkParameterIsNotNull(retailer, "retailer");
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        Intrinsics.checkParameterIsNotNull(amountDetails, "amountDetails");
        this.transaction = transaction;
        this.retailer = retailer;
        this.outlet = outlet;
        this.amountDetails = amountDetails;
    }

    @Expose
    private final DetailedTransaction transaction;
    @Expose
    private final Retailer retailer;
    @Expose
    private final TransactionOutlet outlet;
    /**
     * Declared as an array rather than a List, unlike the collections in the other payloads. An
     * empty array passes the null check.
     */
    @Expose
    private final TransactionPaymentDetails[] amountDetails;
}
