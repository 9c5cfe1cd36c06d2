/*
 * Wraps a list of RetailerGroup objects as a Data payload that a Response can carry, with the list
 * exposed to Gson under the JSON name retailerGroups.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DataRetailerGroup implements Data {

    @Expose
    private final List<RetailerGroup> retailerGroups;

    public DataRetailerGroup(@NotNull List<RetailerGroup> retailerGroups) {
        // Throws when the list is null; an empty list is accepted.
        Intrinsics.checkParameterIsNotNull(retailerGroups, "retailerGroups");
        this.retailerGroups = retailerGroups;
    }

    @NotNull
    public final List<RetailerGroup> getRetailerGroups() {
        return retailerGroups;
    }
}
