/*
 * Carries a list of RetailerLoyaltyStats as a Data payload; when Gson is set to use only @Expose
 * fields, retailerLoyaltyStats is what it reads and writes.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataRetailerLoyaltyStats implements Data {

    @Expose
    private final List<RetailerLoyaltyStats> retailerLoyaltyStats;

    public DataRetailerLoyaltyStats(@NotNull List<RetailerLoyaltyStats> retailerLoyaltyStats) {
        // Rejects a null list. The field then holds the caller's list itself, not a copy, so later
        // changes to that list show through the getter.
        Intrinsics.checkParameterIsNotNull(retailerLoyaltyStats, "retailerLoyaltyStats");
        this.retailerLoyaltyStats = retailerLoyaltyStats;
    }

    @NotNull
    public final List<RetailerLoyaltyStats> getRetailerLoyaltyStats() {
        return retailerLoyaltyStats;
    }
}
